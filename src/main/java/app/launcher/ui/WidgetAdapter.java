/*
 * Supplies the preview list for one widget item: a fixed number of PreviewHolder rows, with taps
 * reported through the PositionCallback. Each row's bitmap is rendered from the item, the
 * adapter's style and the row position. The item's runtime type picks the renderer.
 */
package app.launcher.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.itemapp.WidgetItem;

import app.widget.render.WidgetRenderUtils;
import app.theme.ClockTheme;
import app.theme.ConversationItem;
import app.theme.MessageItem;
import app.theme.TimeTheme;
import app.watchface2.WidgetRenderer;

public final class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The single item that every row renders; its type also fixes the row count.
     */
    public final WidgetItem items;
    public final int style;
    public final PositionCallback listener;
    /**
     * Set once in the constructor, so getItemCount never changes for this adapter.
     */
    public final int itemCount;
    
    public WidgetAdapter(final WidgetItem items, final int style, final PositionCallback listener) {
        this.items = items;
        this.style = style;
        this.listener = listener;
        // Number of preview variants depends on the item type
        this.itemCount = items instanceof TimeTheme ? 8 : (items instanceof ClockTheme ? 15 : 12);
    }
    
    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PreviewHolder previewHolder = (PreviewHolder)holder;
        final WidgetItem items = this.items;
        final boolean isTimeTheme = items instanceof TimeTheme;
        final int style = this.style;
        // The checks run TimeTheme, then MessageItem, then ConversationItem; anything else reaches
        // the last branch and is cast to ClockTheme.
        if (isTimeTheme) {
            previewHolder.icon.setImageBitmap(com.bumptech.glide.e_2.j(previewHolder.icon.getContext(), style, position, (TimeTheme)items));
        }
        else if (items instanceof MessageItem) {
            previewHolder.icon.setImageBitmap(WidgetRenderUtils.renderWidgetBitmap(previewHolder.icon.getContext(), style, position, (MessageItem)items));
        }
        else if (items instanceof ConversationItem) {
            previewHolder.icon.setImageBitmap(com.bumptech.glide.ImageUtils.createWidgetBitmap(previewHolder.icon.getContext(), style, position, (ConversationItem)items));
        }
        else {
            // The watch-face renderer receives the position but not the style.
            previewHolder.icon.setImageBitmap(WidgetRenderer.drawWatchFace(previewHolder.icon.getContext(), position, (ClockTheme)items));
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the adapter has a single
        // view type, so viewType is ignored.
        return new PreviewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558495, parent, false));
    }
}
