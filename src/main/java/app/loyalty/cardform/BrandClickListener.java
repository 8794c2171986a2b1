/*
 * Forwards a click on a brand row's activate button to the adapter's onItemClick. It passes the
 * row's root view, plus the position and BU that were captured when the row was bound.
 */
package app.loyalty.cardform;

import android.view.View;

import com.talrarix.myhome.data.model.adeo.BU;

public final class BrandClickListener implements View.OnClickListener {
    public final BrandAdapter adapter;
    public final BrandAdapter.BrandViewHolder holder;
    public final int position;
    public final BU brand;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        this.adapter.onItemClick.invoke(this.holder.view, this.position, this.brand);
    }

    public BrandClickListener(BrandAdapter adapter, BrandAdapter.BrandViewHolder holder, int position, BU brand) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.brand = brand;
    }

}
