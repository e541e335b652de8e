/*
 * Keeps a pool of feed list item views that are inflated in the background ahead of need, so a
 * ready view can be handed out quickly. The constructor posts poolSize main-looper messages, and
 * each finished inflation gets the shared layout params and current mute state before going into
 * the pool. acquire takes a pooled view or builds one on the spot, and records it in activeViews
 * so setMute and recycleAll can reach every view handed out.
 */
package app.feed.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.util.Pools;

import com.welravel.pixdaddy.find.R;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.FeedListItemView;

import java.util.ArrayList;
import java.util.List;

public class FeedItemViewPool {

    public Context context;
    public final Pools.SimplePool<FeedListItemView> pool;
    public final ViewGroup.LayoutParams layoutParams;
    public final int poolSize;
    public final AsyncLayoutInflater inflater;
    public final Handler handler;
    /**
     * Mute state given to every view made from now on; it starts muted.
     */
    public boolean mute = true;
    public final List<FeedListItemView> activeViews = new ArrayList<>();

    /**
     * itemHeight fixes the height of every view, and the width always matches the parent.
     */
    public FeedItemViewPool(Context context, int itemHeight, int poolSize) {
        this.context = context;
        this.poolSize = poolSize;
        this.pool = new Pools.SimplePool<>(poolSize);
        this.inflater = new AsyncLayoutInflater(context);
        this.layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight);

        // Each message posted to the main looper triggers one async inflation into the pool
        handler = new Handler( Looper.getMainLooper() ){
            @Override
            public void dispatchMessage(@NonNull Message msg) {
                inflateItemView();
            }
        };
        prefill();
    }


    public final void inflateItemView() {
        inflater.inflate(R.layout.feedview_list_item_view, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid,
                                          @Nullable ViewGroup parent) {
                FeedListItemView itemView = (FeedListItemView) view;
                itemView.setLayoutParams(layoutParams);
                itemView.setMute(mute);
                // The pool holds at most poolSize views; if it is already full, release returns
                // false and the view is dropped.
                pool.release(itemView);
            }
        });
    }

    public final FeedListItemView createItemView(Context context) {
        FeedListItemView itemView = new FeedListItemView(context);
        itemView.setLayoutParams(layoutParams);
        itemView.setMute(mute);
        return itemView;
    }

    /**
     * Only prefill fills the pool, so once the prefetched views are taken, or before they finish
     * inflating, each call builds a new view synchronously. For example, with poolSize 3, the
     * fourth acquire always creates one.
     */
    public FeedListItemView acquire() {
        FeedListItemView itemView = pool.acquire();
        if (itemView == null) {
            itemView = createItemView(context);
        }
        activeViews.add(itemView);
        return itemView;
    }

    public boolean isMute() {
        return mute;
    }

    public final void prefill() {
        for (int i = 0; i < poolSize; i++) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Releases every view handed out since the last call; once forgotten, those views no longer
     * follow setMute.
     */
    public void recycleAll() {
        for (FeedListItemView itemView : activeViews) {
            itemView.release();
        }
        activeViews.clear();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        for (FeedListItemView itemView : activeViews) {
            itemView.setMute(this.mute);
        }
    }
}
