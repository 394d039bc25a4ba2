package app.widget.picker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import gestures.DragTouchListener;

import java.util.Collections;

/**
 * Drag callback of the contact slots: a long press lifts a slot, and moving it up or down swaps
 * it with its neighbours. Slots are not swiped away.
 */
public final class RecyclerTouchListener extends ItemTouchHelper.Callback {
   public final ContactsAdapter adapter;
   public RecyclerTouchListener(ContactsAdapter adapter, RecyclerView view) {
      this.adapter = adapter;
      // Replaces any touch listener already set on the view.
      view.setOnTouchListener(new DragTouchListener(adapter, 1));
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      int from = viewHolder.getAdapterPosition();
      int to = target.getAdapterPosition();
      Collections.swap(adapter.items, from, to);
      adapter.notifyItemMoved(from, to);
      return true;
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   @Override
   public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      // Each row hides its divider by position, so the rows are rebound once the drop settles.
      adapter.notifyDataSetChanged();
   }
}
