/*
 * Wires a RecyclerView to a three-column vertical media grid and keeps selection order numbers on
 * media items. The constructor sets up the decoration, layout manager, a larger recycled-view pool
 * and the adapter, then subscribes to the data source's append events to announce inserted rows.
 * Clicks go to an ActionListener that can be set later. Taps pass through onBeforeSelect, which
 * toggles a 1-based selectIndex on the item and reports the change back to the data source.
 */
package app.game.selector;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.welravel.pixdaddy.game.bean.MediaInfo;
import com.welravel.pixdaddy.game.ui.selector.adapter.GalleryAdapter;
import com.welravel.pixdaddy.game.ui.widget.GalleryItemDecoration;
import com.welravel.pixdaddy.game.ui.widget.WrapContentGridLayoutManager;

import java.util.List;

public class GalleryPresenter {

    public GalleryAdapter adapter;
    /**
     * The next selection number to hand out; it starts at 1, so a selectIndex of 0 or less can
     * mean unselected.
     */
    public int selectedCount = getStartIndex();
    public List<MediaInfo> mediaList;
    public ActionListener itemClickListener;
    public RecyclerView recyclerView;
    public MediaPresenter  dataSource;


    /**
     * Refreshes only the first entry of a batch, and an empty batch is ignored.
     */
    public final void addFirstMedia(List<MediaInfo> mediaInfoList){
        if(mediaInfoList.size() == 0){
            return;
        }
        MediaInfo mediaInfo = mediaInfoList.get(0);
        adapter.refreshMedia(mediaInfo);
    }

    public static int getStartIndex(){
        return 1;
    }

    public GalleryPresenter(RecyclerView recyclerView,
                            MediaPresenter dataSource,
                            MediaScanner mediaScanner,
                            List<MediaInfo> mediaList,
                            boolean hasFirstCell) {

        this.mediaList = mediaList;
        this.recyclerView =  recyclerView;
        GalleryItemDecoration itemDecoration = new GalleryItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        this.dataSource = dataSource;
        adapter = new GalleryAdapter(mediaScanner,this.mediaList,hasFirstCell);
        GridLayoutManager layoutManager = new WrapContentGridLayoutManager(recyclerView.getContext(), 3,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Change animations are turned off, so a changed item is rebound without the default
        // cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if(animator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
        // A dedicated pool keeps up to 50 views of view type 0 instead of the default five, so
        // more grid cells can be reused.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 50);
        recyclerView.setRecycledViewPool(pool);

        recyclerView.setAdapter(adapter);

        // Starts from the data source's current list; later items arrive through the append
        // listener below.
        adapter.setMediaList(dataSource.getMediaList());
        dataSource.setOnAppendListener(new MediaPresenter.AppendListener() {
            @Override
            public void onAppend(List<MediaInfo> mediaInfoList) {
                // Assumes the adapter already holds the appended items, so the new range ends at
                // the current count. For example, a count of 20 after appending 5 gives an
                // insertion of 5 rows at 15.
                int targetPos = adapter.getItemCount();
                int count = mediaInfoList.size();

                adapter.notifyItemRangeInserted(targetPos-count,count);
                // For example, a batch of 3 into a source of 3 refreshes the first appended item,
                // but a batch of 3 into a source of 12 does not.
                if(count == 5 || dataSource.getMediaList().size() < 5) {
                    addFirstMedia(mediaInfoList);
                }
            }
        });


        adapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onCaptureClick() {
                if(itemClickListener != null){
                    itemClickListener.onAddClick();
                }
            }

            @Override
            public void onItemClick(List<MediaInfo> mediaInfoList, int adapterPos) {
                if(itemClickListener != null){
                    // adapterPos indexes the list the adapter passes in directly.
                    itemClickListener.onItemSelected(mediaInfoList.get(adapterPos));
                }
            }

            @Override
            public void onEmptyChanged(boolean empty) {
            }

            // Always returns true; positions past the adapter's count and null items are skipped.
            // For example, with A=1 and B=2 selected and selectedCount 3, deselecting A gives B 1,
            // A 0 and selectedCount 2, and selecting C then gives C the number 2.
            @Override
            public boolean onBeforeSelect(GalleryAdapter adapter, int adapterPos) {
                if(adapter.getItemCount() > adapterPos){
                   MediaInfo mediaInfo = adapter.getItem(adapterPos);
                   if(mediaInfo != null){

                       // Toggle selection: assign the next order number, or clear it
                       if(mediaInfo.selectIndex <= 0){
                           mediaInfo.selectIndex = selectedCount++;
                       }else{
                           // Selections made after this one close the gap, so no two share a number
                           for(MediaInfo other : adapter.mediaList){
                               if(other.selectIndex > mediaInfo.selectIndex) other.selectIndex--;
                           }
                           mediaInfo.selectIndex = 0;
                           selectedCount--;
                       }
                       // The data source hears about both selecting and clearing.
                       dataSource.updateSelected(mediaInfo);
                   }
                }
                return true;
            }
        });


        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Can be set after construction, because each click callback checks the listener for null at
     * the time of the click.
     */
    public void setOnItemClickListener(ActionListener listener) {
        this.itemClickListener = listener;
    }

    public interface ActionListener {
        void onItemSelected(MediaInfo mediaInfo);
        void onAddClick();
    }

}
