/*
 * Feeds a RecyclerView one list in three sections: header views, data items and footer views. Each
 * section is numbered from zero, and ViewType packs the section kind and that number into a view
 * type. Subclasses supply the holder classes. Each item's getType is matched against the hash of a
 * holder's ItemLayout model to choose its holder, which is then built by reflection from its
 * annotated layout. bindItem stores the data index on the item view so onClick can recover it. On
 * a grid layout, column spans come from SpanSize annotations and GridItem values. On a staggered
 * grid, header and footer holders span every column.
 */
package com.dalderen.ljj.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalderen.ljj.adapter.annotation.ItemLayout;
import com.dalderen.ljj.adapter.annotation.SpanSize;
import com.dalderen.ljj.adapter.model.GridItem;
import com.dalderen.ljj.adapter.model.ListItem;
import com.dalderen.ljj.adapter.model.ViewType;
import com.dalderen.ljj.adapter.holder.BaseHolder;
import com.dalderen.ljj.adapter.listener.HolderCallback;
import com.dalderen.ljj.adapter.listener.OnItemClickListener;
import com.dalderen.ljj.resource.ResourceIds;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 超复杂RecyclerView帮助类，其中包括穿插分组,GridLayoutManager Column
 * 个数控制，顶部View，底部View.
 *
 */

public abstract class MultiTypeAdapter extends RecyclerView.Adapter<BaseHolder> implements View.OnClickListener {

    public final static String TAG = "--" + MultiTypeAdapter.class.getSimpleName();
    private final ArrayList<View> headerViews = new ArrayList<>();
    private final ArrayList<View> footerViews = new ArrayList<>();
    /**
     * Stays null until getItems is first called; getItemCount and getItemViewType treat null as an
     * empty list without creating it.
     */
    private List<ListItem> items;
    /**
     * ItemLayout.model().hashCode()
     */
    private int[] holderTypeHashes;
    /**
     * Only holders created while this is non-null get the adapter as their click handler, so set
     * it before the list first creates holders.
     */
    private OnItemClickListener clickListener;
    private List<HolderCallback> holderCallbacks = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;

    public MultiTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Must return the same classes in the same order on every call: cached hashes and later
     * lookups both index into this array.
     */
    public abstract Class<? extends BaseHolder>[] getHolderClasses();

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        attachHolder(holder);
    }

    /**
     * 根据viewType，创建出holder
     */
    @SuppressWarnings("unchecked")
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        int position;
        switch (ViewType.getKind(viewType)) {
            case HEADER:
                // For headers and footers the packed index is the view's position in its own list.
                position = ViewType.getIndex(viewType);
                holder = new HeaderFooterHolder(getHeaderView(position));
                break;
            case FOOTER:
                position = ViewType.getIndex(viewType);
                holder = new HeaderFooterHolder(getFooterView(position));
                break;
            case ITEM:
                position = ViewType.getIndex(viewType);
                // The ITEM index chosen in getItemViewType selects the holder class.
                Class<? extends BaseHolder> holderClass = getHolderClasses()[position];
                try {
                    ItemLayout a = holderClass.getAnnotation(ItemLayout.class);
                    if (a == null) {
                        throw new NullPointerException("[(" + holderClass.getSimpleName() + ".java:0)：不能没有 Layout注解]");
                    }
                    int layoutId = a.layout();
                    // A layout id of 0 in the annotation means the id is read instead from a
                    // static field named LAYOUT on the holder class; setAccessible allows that
                    // field to be private.
                    if (layoutId == 0) {
                        Field field = holderClass.getDeclaredField("LAYOUT");
                        field.setAccessible(true);
                        layoutId = field.getInt(holderClass);
                    }
                    // getConstructor finds only public constructors, so each holder class needs a
                    // public constructor taking a single View.
                    Constructor constructor = holderClass.getConstructor(View.class);
                    // Passing the parent without attaching gives the view the right layout params
                    // while leaving the RecyclerView to add it.
                    View view = getInflater().inflate(layoutId, parent, false);
                    holder = (BaseHolder) constructor.newInstance(view);
                    // Each registered callback is handed to setCallback in the order it was added;
                    // callbacks added later never reach holders that already exist.
                    for (HolderCallback callback : this.holderCallbacks) {
                        holder.setCallback(callback);
                    }
                    // Clicks go through this adapter's onClick, which turns the tagged data index
                    // back into an adapter position.
                    if (clickListener != null) {
                        holder.itemView.setOnClickListener(this);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "发生致命错误", e);
                }
                break;
        }
        return holder;
    }

    public void bindItem(BaseHolder holder, int position) {
        // Header and footer holders get the raw adapter position and a null item.
        if (!(holder instanceof HeaderFooterHolder)) {//顶部View 和底部View 不绑定Item数据
            int realPosition = position - getHeaderCount();
            // The tag is what onClick reads later. With 2 headers, adapter position 3 stores and
            // binds item 1.
            holder.itemView.setTag(ResourceIds.Id.recyclerView_itemView_position, realPosition);/*减去顶部View个数，数据位置从0开始*/
            holder.bind(realPosition, getItems().get(realPosition));
        } else {
            holder.bind(position, null);
        }
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 items and 1 footer the count is 8.
        return items == null ? getHeaderCount() + getFooterCount() : getHeaderCount() + getFooterCount() + items.size();
    }

    public List<ListItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * 顶部View、ITEM、底部View 各自从0开始编号，再与类型合成ViewType
     *
     * @return 当前位置的变量type
     */
    @Override
    public int getItemViewType(int position) {
        if (holderTypeHashes == null) {
            Class<? extends BaseHolder>[] classes = getHolderClasses();
            holderTypeHashes = new int[classes.length];
            for (int i = 0; i < holderTypeHashes.length; i++) {
                ItemLayout a = classes[i].getAnnotation(ItemLayout.class);

                if (a == null) {
                    throw new NullPointerException("[(" + classes[i].getSimpleName() + ".java:0)：不能没有 Holder注解]");
                }

                // A later item matches this holder when its getType equals this hash.
                holderTypeHashes[i] = a.model().hashCode();
            }
        }
        int headerCount = getHeaderCount();
        int viewType;
        if (position < headerCount) {
            viewType = ViewType.create(position, ViewType.Kind.HEADER);
        } else {
            int realPosition = position - headerCount;
            int listNum = 0;
            if (items != null) {
                listNum = items.size();
                if (realPosition < listNum) {
                    ListItem item = items.get(realPosition);
                    int type = item.getType();
                    // The first match wins, so if two holder classes share a model hash, items
                    // always go to the lower index.
                    for (int i = 0; i < holderTypeHashes.length; i++) {
                        if (type == holderTypeHashes[i]) {
                            viewType = ViewType.create(i, ViewType.Kind.ITEM);
                            return viewType;
                        }
                    }
                    // No holder matched the item's type, so the error names the item class and
                    // every holder class.
                    Class<? extends BaseHolder>[] classes = getHolderClasses();

                    StringBuilder node = new StringBuilder();
                    for (Class cls : classes) {
                        node.append("(").append(cls.getSimpleName()).append(".java:0)");
                    }
                    throw new RuntimeException("[(" + item.getClass().getSimpleName() + ".java:0)没有被" + node.toString() + "中的引用！]");
                }
            }
            // Example: 2 headers and 5 items, adapter position 7 gives realPosition 5 and footer
            // index 0. Null items make listNum 0, so everything after the headers is a footer.
            int footerPosition = realPosition - listNum;
            viewType = ViewType.create(footerPosition, ViewType.Kind.FOOTER);
        }
        return viewType;
    }

    /**
     * Returns this so registrations can be chained.
     */
    public MultiTypeAdapter addHolderCallback(HolderCallback callback) {
        holderCallbacks.add(callback);
        return this;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * @param i consider this Kind，and from zero to size
     */
    public View getHeaderView(int i) {
        return headerViews.get(i);
    }

    /**
     * @param i consider this Kind，and from zero to size
     */
    public View getFooterView(int i) {
        return footerViews.get(i);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            int realPos = (Integer) v.getTag(ResourceIds.Id.recyclerView_itemView_position);
            // Adds the header count back so the listener gets both the adapter position and the
            // data index.
            int pos = realPos + headerViews.size();
            if (realPos >= 0) {
                clickListener.onItemClick(v, pos, realPos, items.get(realPos).getData());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is read when the adapter is attached, so it must be set on the
        // RecyclerView before this adapter for the span lookup to be installed.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // This call also fills holderTypeHashes if it is still null, so the array is
                    // ready on the next line.
                    int viewType = getItemViewType(position);
                    int holderIndex = ViewType.getIndex(viewType);
                    if (viewType >= holderTypeHashes.length) {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    } else {
                        Class<? extends BaseHolder> holderClass = getHolderClasses()[holderIndex];
                        SpanSize a = holderClass.getAnnotation(SpanSize.class);
                        // A holder class without SpanSize takes one column.
                        if (a == null) {
                            return 1;
                        } else {
                            // Turns the adapter position into a data index, as bindItem does.
                            position = position - getHeaderCount();
                            ListItem item = getItems().get(position);
                            if (item instanceof GridItem) {
                                // A GridItem's own non-zero span size overrides the annotation; 0
                                // falls back to SpanSize.span().
                                int grid = ((GridItem) item).getSpanSize();
                                if (grid != 0) {
                                    return grid;
                                }

                            }
                            return a.span();
                        }
                    }
                }
            });
        }
    }

    public void attachHolder(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Under StaggeredGridLayoutManager, headers and footers are set to full span so they
            // stretch across all columns.
            if (holder instanceof HeaderFooterHolder) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * 顶部 和 底部的view 只传View 不需要绑定Item数据
     */
    private class HeaderFooterHolder extends BaseHolder {
        public HeaderFooterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Header and footer views are supplied ready-made, so binding does nothing.
         */
        @Override
        public void bind(int position, ListItem item) {

        }
    }
}
