/*
 * Binds a list of AppAbiItem rows, each showing an icon, app name, ABI text and a divider, into a
 * RecyclerView. Each icon is fetched from PackageManager the first time its row is bound and then
 * kept on the item, so later binds reuse it. Row clicks go from ItemHolder to the listener it was
 * given when it was created. getPositionForSection maps a first letter to the row where that
 * letter starts, for index-style jumping.
 */
package com.norvino.dundidevhelper.ui.appabi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.dundidevhelper.R;
import com.norvino.dundidevhelper.app.MyApp;
import com.norvino.dundidevhelper.base.bean.AppAbiItem;
import com.norvino.dundidevhelper.base.listener.OnItemClickListener;
import com.norvino.dundidevhelper.util.AppUtils;
import com.norvino.dundidevhelper.util.ResUtils;

import java.util.List;

public class AppAbiAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference; setData swaps the list without notifying the RecyclerView, so the caller
     * has to trigger a refresh.
     */
    private List<AppAbiItem> items;

    private OnItemClickListener itemClickListener;

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView titleView;
        TextView abiView;
        TextView underlineView;

        private OnItemClickListener listener;

        public ItemHolder(View v, OnItemClickListener listener) {
            super(v);

            icon = v.findViewById(R.id.iv_icon);
            titleView = v.findViewById(R.id.tv_title);
            abiView = v.findViewById(R.id.tv_abi);
            underlineView = v.findViewById(R.id.tv_underline);

            // The listener is captured when the holder is created, so a listener set later reaches
            // only holders created after it.
            this.listener = listener;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public AppAbiAdapter(Context context, List<AppAbiItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<AppAbiItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.itemview_appabi_list_item, parent, false);
        return new ItemHolder(v, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder)holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {

        // The flag is cleared even when the package lookup fails, so a missing package is not
        // retried and keeps whatever icon it already had.
        if (items.get(position).needLoadIcon) {
            PackageManager pm = MyApp.instance.getPackageManager();
            try {
                items.get(position).icon = AppUtils.getAppIcon(pm.getApplicationInfo(items.get(position).packageName, 0), pm, items.get(position).packageName);
            }
            catch (PackageManager.NameNotFoundException e) {
            }
            items.get(position).needLoadIcon = false;
        }

        // setBackground needs API 16; older versions use the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            holder.icon.setBackground(items.get(position).icon);
        else
            holder.icon.setBackgroundDrawable(items.get(position).icon);

        holder.abiView.setText(items.get(position).abi);
        holder.abiView.setTextColor(ResUtils.getColor(R.color.textColor_light));

        holder.titleView.setText(items.get(position).appName);
        holder.titleView.setTextColor(ResUtils.getColor(R.color.textColor_light));

        // Hides the divider only on the last row; with 5 items, that is position 4.
        if (position == items.size()-1)
            holder.underlineView.setVisibility(View.GONE);
        else
            holder.underlineView.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(char alpha) {
        // '#' always maps to the top; otherwise a linear scan returns the first item with that
        // letter, so letters A,B,B give 1 for 'B', and -1 is returned when no item has the letter
        // or items is null.
        if (alpha == '#')
            return 0;

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).firstLetter == alpha) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
