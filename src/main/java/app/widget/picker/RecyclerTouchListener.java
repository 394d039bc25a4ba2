package app.widget.picker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import app.launcher.touch.AdapterTouchListener;

public final class RecyclerTouchListener extends x_2 {
   public final ContactsAdapter adapter;
   public RecyclerTouchListener(ContactsAdapter adapter, RecyclerView view) {
      a = -1;
      this.adapter = adapter;
      // Replaces any touch listener already set on the view.
      view.setOnTouchListener(new AdapterTouchListener(adapter, 1));
   }
}
