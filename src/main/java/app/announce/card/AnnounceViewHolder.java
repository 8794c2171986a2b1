/*
 * Holds the four views of an announce card row. They are looked up by id once, in the constructor,
 * so AnnounceAdapter.onBindViewHolder can set them on every bind without searching again. Each
 * lookup is checked for null and then cast. A layout missing one of these ids fails when the
 * holder is built, and a view of a different type fails at the cast.
 */
package app.announce.card;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;

public final class AnnounceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same view as itemView, kept under a field name for direct access.
     */
    public final View root;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView reservedLabel;
    public final AppCompatTextView archivedLabel;

    public AnnounceViewHolder(View view) {
        super(view);
        this.root = view;
        View findViewById = view.findViewById(R.id.vImgPreview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.vImgPreview)");
        this.image = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.vTextTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.vTextTitle)");
        this.title = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.vTextReserved);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.vTextReserved)");
        this.reservedLabel = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.vTextArchived);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.vTextArchived)");
        this.archivedLabel = (AppCompatTextView) findViewById4;
    }
}
