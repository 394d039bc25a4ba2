/*
 * A home-screen folder card that collects photo paths, lists them in a horizontal RecyclerView
 * beside an add button, and launches a PhotoSlideshow of them. Two stored lists back it: mainPaths
 * when appItem's area is 8, secondaryPaths for any other area, and updateLayout copies the
 * matching one into photoPaths, the list given to ItemAdapter. Tapping the add card opens
 * HomeActivity's image picker, first asking for storage permission below API 29 through
 * StoragePermissionListener. addPhoto appends to both photoPaths and the area's list, while
 * onRemove deletes the file on a new thread and drops the same index from both.
 */
package app.storage;

import app.folder.FolderView;

import androidx.core.content.ContextCompat;

import app.receiver.DispatchTask;

import app.launcher.ui.ItemAdapter;
import app.launcher.ui.ItemActionListener;

import app.theme.PhotoSlideshow;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.karumi.dexter.Dexter;
import com.dortanix.iphonelauncher.HomeActivity;

import app.dragdrop.HomeLayout;

import app.compat.MultiTypeWrapper;

import java.util.ArrayList;

/**
 * While the area stays the same, photoPaths holds the same paths in the same order as the area's
 * stored list, which onRemove relies on to remove one index from both.
 */
public final class PhotoPickerView extends FolderView implements View.OnClickListener, ItemActionListener {
    public final ArrayList<String> mainPaths = new ArrayList<>();
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ArrayList<String> photoPaths;
    public final RecyclerView recyclerView;
    public final ItemAdapter adapter;
    public final ArrayList<String> secondaryPaths = new ArrayList<>();

    public PhotoPickerView(Context context) {
        super(context);
        this.setLabel(2131231209, this.getResources().getString(2131886471));
        this.iconView.setImageResource(2131231205);
        this.appItem = new PhotoSlideshow(this.getContext().getString(2131886471));
        this.firstImage = new ImageView(context);
        this.getCard(0).addView(this.firstImage, -1, -1);
        this.secondImage = new ImageView(context);
        this.getCard(1).addView(this.secondImage, -1, -1);
        this.thirdImage = new ImageView(context);
        this.getCard(2).addView(this.thirdImage, -1, -1);
        this.photoPaths = new ArrayList<>();
        // Sizes scale with screen width: at 1000 px wide, margin is 40 and the square add card is
        // 160.
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        int margin = widthPixels / 25;
        int cardSize = widthPixels * 4 / 25;

        CardView addCard = new CardView(context, null);
        // A fixed id lets the list be placed at the end of this card further down.
        addCard.setId(11111);
        addCard.setCardElevation(widthPixels / 100);
        // Corner radius is 42/180 of the side, about 37.3 for a 160 px card; rule 3 below is
        // RelativeLayout.BELOW, putting the card under the icon.
        addCard.setRadius((float) cardSize * 42.0F / 180.0F);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardSize, cardSize);
        cardParams.addRule(3, this.iconView.getId());
        int topMargin = margin * 2;
        cardParams.setMargins(margin, topMargin, margin, margin);
        this.panel.addView(addCard, cardParams);
        ImageView addIcon = new ImageView(context);
        addIcon.setPadding(margin, margin, margin, margin);
        addIcon.setImageResource(2131231032);
        addIcon.setOnClickListener(this);
        addCard.addView(addIcon, -1, -1);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setHasFixedSize(true);
        // Height is the card side plus two margins, 240 at 1000 px, the same as the card's top
        // margin plus its side; rule 17 is END_OF, so the list sits right of the add card.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, cardSize + topMargin);
        listParams.addRule(3, this.iconView.getId());
        listParams.addRule(17, addCard.getId());
        listParams.setMargins(0, margin, 0, 0);
        this.panel.addView(this.recyclerView, listParams);
        this.adapter = new ItemAdapter(this.photoPaths, this, 2);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // 8 is View.GONE, hiding the inherited action button.
        this.actionButton.setVisibility(8);
    }

    /**
     * Acts only when show is true, rebuilding the list from the stored paths of the current area.
     */
    @Override
    public final void updateLayout(boolean show) {
        super.updateLayout(show);
        if (show) {
            // The old size is read before clear so the adapter learns how many rows went, e.g. 3
            // rows gives notifyItemRangeRemoved(0, 3).
            int size = this.photoPaths.size();
            RecyclerView.Adapter listAdapter = this.adapter;
            if (size > 0) {
                this.photoPaths.clear();
                listAdapter.notifyItemRangeRemoved(0, size);
            }

            ArrayList<String> paths;
            if (this.appItem.getArea() == 8) {
                paths = this.mainPaths;
                // An empty stored list returns early, leaving the list empty after the removal
                // above.
                if (paths.size() <= 0) {
                    return;
                }
            } else {
                paths = this.secondaryPaths;
                if (paths.size() <= 0) {
                    return;
                }
            }

            this.photoPaths.addAll(paths);
            listAdapter.notifyDataSetChanged();
        }

    }

    /**
     * With no photos it shows a short toast and does not launch.
     */
    @Override
    public final void launchItem() {
        if (this.photoPaths.size() == 0) {
            Toast.makeText(this.getContext(), 2131886440, 0).show();
        } else {
            ((PhotoSlideshow) this.appItem).setPhotos(this.photoPaths);
            // The list handed on a new thread to DispatchTask with code 10 is secondaryPaths for
            // area 8 and mainPaths otherwise, the opposite pairing from updateLayout; an empty
            // list starts no thread.
            ArrayList paths = this.appItem.getArea() == 8 ? this.secondaryPaths : this.mainPaths;
            if (paths.size() > 0) {
                (new Thread(new DispatchTask(paths, 10))).start();
            }
            super.launchItem();
        }
    }

    @Override
    public final void onAdd(int position) {
        com.bumptech.glide.RequestBuilder requestBuilder;
        android.widget.ImageView view;

        // Each branch loads the photo at position with Glide; only the target differs: second card
        // for area 8, first for area 4, third for any other area.
        if(appItem.getArea() == 8) {
            requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).load((String)this.photoPaths.get(position));
            view = this.secondImage;
        } else if(this.appItem.getArea() == 4) {
            requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).load((String)this.photoPaths.get(position));
            view = this.firstImage;
        } else {
            requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).load((String)this.photoPaths.get(position));
            view = this.thirdImage;
        }

        requestBuilder.into(view);
    }

    /**
     * The path is read for the FileDeleter thread before the lists change, then the same index is
     * dropped from photoPaths and from the area's stored list.
     */
    @Override
    public final void onRemove(int position) {
        (new Thread(new FileDeleter((String) this.photoPaths.get(position), 0))).start();
        this.photoPaths.remove(position);
        this.adapter.notifyItemRemoved(position);
        ArrayList<String> paths = this.appItem.getArea() == 8 ? this.mainPaths : this.secondaryPaths;
        paths.remove(position);
        RequestBuilder requestBuilder;
        ImageView view;
        // With no photos left the area's preview cards are set to resource 0; otherwise they are
        // reloaded from index 0, the second card for area 8 and both first and third otherwise.
        if (this.photoPaths.size() == 0) {
            if (this.appItem.getArea() == 8) {
                this.secondImage.setImageResource(0);
            } else {
                this.firstImage.setImageResource(0);
                this.thirdImage.setImageResource(0);
            }
        } else {
            if (this.appItem.getArea() == 8) {
                requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).load((String) this.photoPaths.get(0));
                view = this.secondImage;
            } else {
                com.bumptech.glide.Glide.with(this.getContext()).load((String) this.photoPaths.get(0)).into(this.firstImage);
                requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).load((String) this.photoPaths.get(0));
                view = this.thirdImage;
            }

            requestBuilder.into(view);
        }
    }

    /**
     * Appends a path and shows it in the area's preview cards, second for area 8, first and third
     * otherwise, then adds it to the stored list.
     */
    public final void addPhoto(String photo) {
        this.photoPaths.add(photo);
        int position = this.photoPaths.size() - 1;

        // new Handler() binds to the calling thread's Looper, so addPhoto must run on a Looper
        // thread; DispatchTask with code 9 is posted 500 ms after the insert notice.
        this.adapter.notifyItemInserted(position);
        (new Handler()).postDelayed(new DispatchTask(this, 9), 500L);
        ArrayList paths;
        if (this.appItem.getArea() == 8) {
            com.bumptech.glide.Glide.with(this.getContext()).load(photo).into(this.secondImage);
            paths = this.mainPaths;
        } else {
            com.bumptech.glide.Glide.with(this.getContext()).load(photo).into(this.firstImage);
            com.bumptech.glide.Glide.with(this.getContext()).load(photo).into(this.thirdImage);
            paths = this.secondaryPaths;
        }

        paths.add(photo);
    }

    @Override
    public final void onClick(View view) {
        Context context = this.getContext();
        // Below API 29 storage permissions are requested before the picker opens.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            Dexter.withContext(this.getContext())
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(new StoragePermissionListener(this)).check();
        } else {
            // The activity is reached through the workspace's orgListener wrapper, the same chain
            // the permission listener uses.
            HomeLayout homeLayout = this.workspace;
            int i = this.appItem.getArea();
            HomeActivity activity = (HomeActivity) ((MultiTypeWrapper) homeLayout.orgListener).target;
            // The area is stored as the crop mode before the picker opens (request 3), the same as
            // on the permission listener's granted path.
            activity.cropMode = i;
            activity.pickImage(3);
        }

    }
}
