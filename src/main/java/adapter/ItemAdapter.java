/*
 * Gives every list adapter in the app the same base. Subclasses supply a layout id and fill one
 * item in bindItem. Clicks go through a single ItemClickListener, which reports the clicked view
 * and the item's position at click time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemClickListener;

/**
 * 列表适配器基类：持有数据列表，子类给出条目布局并绑定一条数据。条目点击交给ItemClickListener，
 * 子类可用setClickTarget让条目中的子控件以自身报告点击。
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    protected Context context;
    /**
     * Held by reference. It may be null, in which case getItemCount reports zero items.
     */
    protected List<T> dataList;
    protected LayoutInflater inflater;
    private ItemClickListener onItemClickListener;

    public ItemAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 条目布局
     */
    protected abstract int getLayoutId();

    /**
     * 把一条数据填到条目上
     */
    protected abstract void bindItem(ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, dataList.get(position), position);
        // Runs after bindItem on every bind, so the whole item always reports clicks; subclasses
        // register extra click targets from within bindItem.
        setClickTarget(holder.itemView, holder);
    }

    /**
     * 点击view时，以view和条目当前位置回调监听
     */
    protected void setClickTarget(View view, final ViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than kept from bind time, so it stays
                // right after moves. NO_POSITION, which is returned while the item is being
                // removed, is ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.performItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Unchecked cast to whatever type the caller assigns; a wrong type fails with
            // ClassCastException at the call site.
            return (V) itemView.findViewById(id);
        }
    }
}
