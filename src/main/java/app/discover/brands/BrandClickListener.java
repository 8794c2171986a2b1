/*
 * Forwards a badge click to the adapter's onItemClick with the clicked view, the bound position
 * and the brand. The callback is read from the adapter at click time, so one assigned after
 * binding still takes effect.
 */
package app.discover.brands;

import android.view.View;

import com.talrarix.myhome.data.model.adeo.Brand;

public final class BrandClickListener implements View.OnClickListener {
    public final BrandBadgeAdapter adapter;
    public final Brand brand;
    public final int position;

    public BrandClickListener(final BrandBadgeAdapter adapter, final int position, final Brand brand) {
        this.adapter = adapter;
        this.position = position;
        this.brand = brand;
    }

    @Override
    public final void onClick(final View v) {
        final kotlin.jvm.functions.Function3<? super View, ? super Integer, ? super Brand, kotlin.Unit> onItemClick = this.adapter.onItemClick;
        onItemClick.invoke(v, this.position, this.brand);
    }
}
