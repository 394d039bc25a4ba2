/*
 * Backs several RecyclerView lists with one class whose viewType, fixed at construction, picks the
 * holder, the bind logic and the row count for every row. items holds avatar file paths (0),
 * vector path icons (1), image paths (2), widget provider infos (3), app items (4, 6), integer
 * image codes (5) or launcher items (7). The specialised constructors fill types 0, 1, 5 and 7,
 * and the general one takes any type with a caller's list. source holds the owner, which
 * onCreateViewHolder for type 7 and listeners such as ActionClickListener cast to the type they
 * expect.
 */
package app.launcher.ui;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.MultiTypeWrapper;
import app.drawer.AppBannerView;
import app.home.ui.SlideListener;
import app.itemview.FolderIconView;
import app.launcher.ui2.MessageDispatcher;
import app.launcher.view.AppTileView;
import app.launcher.view.AppTileWithActions;
import app.launcher.view.ClickView;
import app.ui.holder.ClickHolder;
import app.ui.holder.LayoutClickHolder;
import app.watchface.ClockFaces;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.PathIconData;
import com.dortanix.iphonelauncher.utils.VectorDrawableCreator;
import com.dortanix.iphonelauncher.widget.icon.IconLoader;
import folder.AdapterUpdate;
import folder.FolderViewHolder;
import recycler.RecyclerItemHolder;
import scoring.ItemScorer;

import java.io.File;
import java.nio.BufferOverflowException;
import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Fixed per adapter; values outside 0 to 6 fall to the folder-icon branch when binding and
     * creating holders.
     */
    public final int viewType;

    /**
     * The owner's real type depends on the constructor: ItemScorer for type 1, AdapterUpdate for
     * 7, SlideListener for 0, AppBannerView for 5, or whatever the general constructor received.
     */
    public final Object source;

    /**
     * Row data whose element type follows viewType; the general constructor stores the caller's
     * list itself, so both references see the same changes.
     */
    public final ArrayList items;

    @Override
    public final int getItemCount() {
        // Type 0 has one extra row for the fixed default avatar at position 0; every other type
        // has one row per item.
        switch (this.viewType) {
            case 0:
                // Example: items = ["", a, b] gives 4 rows: 0 the default avatar, 1 the phone
                // image for the empty entry, 2 and 3 the files a and b.
                return this.items.size() + 1;
            case 1:
            default:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 7:
                // Type 7 rows use the item's hashCode as their id, and other types keep
                // RecyclerView's NO_ID default; ids only matter when stable ids are enabled.
                return ((AppItem) this.items.get(position)).hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (this.viewType) {
            case 0:

                final IconViewHolder avatarHolder = (IconViewHolder) holder;
                final ArrayList list = this.items;
                // Positions are one ahead of items because position 0 has no item. An empty string
                // shows the bundled phone image from assets, and any other string is loaded as a
                // path.
                if (position == 0) {
                    avatarHolder.icon.setImageResource(R.drawable.default_user_avatar);
                } else if (((String) list.get(position - 1)).isEmpty()) {
                    avatarHolder.icon.setImageBitmap(LauncherUtils.loadAssetBitmap(avatarHolder.icon.getContext(), "image/im_phone.png"));
                } else {
                    Glide.with(avatarHolder.icon.getContext()).load((String) list.get(position - 1)).into(avatarHolder.icon);
                }
                break;
            case 1:
                AppIconHolder appIconHolder = (AppIconHolder) holder;
                try {
                    Context iconContext = appIconHolder.icon.getContext();
                    PathIconData icon = (PathIconData) this.items.get(position);
                    int[] values = VectorDrawableCreator.vectorAttrs;
                    // The icon is drawn as a one-path vector; a path too long for the writer's
                    // buffer leaves the tile empty.
                    ArrayList<PathIconData> paths = new ArrayList<>();
                    paths.add(icon);
                    appIconHolder.icon.setImageDrawable(VectorDrawableCreator.buildDrawable(iconContext, paths));
                    break;
                } catch (BufferOverflowException e) {
                    // On overflow the drawable is cleared, so a recycled holder does not keep its
                    // earlier icon.
                    appIconHolder.icon.setImageDrawable(null);
                    return;
                }

            case 2:

                final WidgetHolder widgetHolder = (WidgetHolder) holder;
                // Each image path is decoded at 150 x 150, center-cropped and given corners of
                // radius 35 px.
                Glide.with(widgetHolder.icon).load((String) this.items.get(position)).apply(new RequestOptions().override(150, 150).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(35)})).into(widgetHolder.icon);
                break;
            case 3:
                InstallHolder installHolder = (InstallHolder) holder;
                Context context = installHolder.icon.getContext();
                ImageView imageView = installHolder.icon;
                RequestManager requestManager = Glide.with(imageView);
                AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.items.get(position);
                // The provider's preview drawable is loaded at the screen density and handed to
                // Glide as an in-memory Drawable with disk caching turned off.
                Drawable preview = info.loadPreviewImage(context, context.getResources().getDisplayMetrics().densityDpi);
                RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(preview);
                DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
                requestBuilder.apply(new RequestOptions().diskCacheStrategy(strategy)).into(imageView);
                break;
            case 4:
                ((LayoutClickHolder) holder).view.setApp((AppItem) this.items.get(position));
                break;

            case 5:
                ClickHolder clickHolder = (ClickHolder) holder;
                int res = (int) this.items.get(position);
                Bitmap bitmap = null;
                // 1 and 2 are placeholders for generated images, other values are drawable ids
                switch (res) {
                    case 1:
                        // Generated images are sized from 15% of the screen width. Example: 1080
                        // px gives w = 162, and the clock face gets 162 * 42 / 180 = 37.8 as its
                        // second size.
                        int w = clickHolder.view.getResources().getDisplayMetrics().widthPixels * 15 / 100;
                        bitmap = ClockFaces.createClockFace(clickHolder.view.getContext(), w, w * 42f / 180f);
                        break;
                    case 2:
                        int width = clickHolder.view.getResources().getDisplayMetrics().widthPixels * 15 / 100;
                        bitmap = LauncherUtils.createDrawableBitmap(width, clickHolder.view.getContext());
                        break;
                    default:
                        // Any other value goes to the int overload of setIm and returns, so only
                        // codes 1 and 2 reach the bitmap call below.
                        clickHolder.view.setIm(res);
                        return;
                }
                clickHolder.view.setIm(bitmap);
                break;

            case 6:
                ((RecyclerItemHolder) holder).view.setApp((AppItem) this.items.get(position));
                break;

            default:

                ((FolderViewHolder) holder).view.setApps((LauncherItem) this.items.get(position));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the argument, so every row of one adapter gets the same
        // holder class.
        switch (this.viewType) {

            case 0:
                return new IconViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_home_avatar_item, parent, false));
            case 1:
                return new AppIconHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_home_item, parent, false));
            case 2:
                // Image rows use a bare RelativeLayout created in code rather than an inflated
                // layout.
                return new WidgetHolder(this, new RelativeLayout(parent.getContext()));
            case 3:
                return new InstallHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_install_item, parent, false));
            case 4:
                return new LayoutClickHolder(this, new AppTileWithActions(parent.getContext()));
            case 5:
                return new ClickHolder(this, new ClickView(parent.getContext()));
            case 6:
                return new RecyclerItemHolder(this, new AppTileView(parent.getContext()));

            default:
                // Only works when source is an AdapterUpdate, as set by the type 7 constructor;
                // its context builds each FolderIconView.
                return new FolderViewHolder(this, new FolderIconView(((AdapterUpdate) this.source).getContext()));
        }
    }

    /**
     * General constructor, the only way to get types 2, 3, 4 and 6; the given list is used as is,
     * not copied.
     */
    public ItemAdapter(ArrayList items, Object obj2, int viewType2) {
        this.viewType = viewType2;
        this.items = items;
        this.source = obj2;
    }

    /**
     * Builds the icon-picker adapter (type 1), whose items start empty. It starts a thread running
     * IconLoader with a Handler whose callback is a MessageDispatcher over a MultiTypeWrapper of
     * this adapter. new Handler(callback) binds to the calling thread's Looper, so this
     * constructor must run on a thread that has one.
     */
    public ItemAdapter(Context context, final ItemScorer button) {
        this.viewType = 1;
        this.items = new ArrayList();
        this.source = button;


        MultiTypeWrapper wrapper = new MultiTypeWrapper(this, 5);
        Handler handler = new Handler(new MessageDispatcher(wrapper, 7));
        new Thread(new IconLoader(context, handler)).start();
    }

    /**
     * Builds the folder adapter (type 7); source must stay the AdapterUpdate whose context builds
     * each FolderIconView.
     */
    public ItemAdapter(AdapterUpdate mainView) {
        this.viewType = 7;
        this.source = mainView;
        this.items = new ArrayList();


    }

    public ItemAdapter(Context context, SlideListener frameLayout) {
        this.viewType = 0;
        this.items = new ArrayList();
        this.source = frameLayout;

        if (this.items.size() > 0) {
            this.items.clear();
        }

        // Avatars come from the Avatar folder under the app data path; a missing folder is created
        // and yields no file rows.
        File file = new File(LauncherUtils.getAppDataPath(context) + "/Avatar");

        if (!file.exists()) {
            file.mkdirs();
        } else {

            // listFiles returns null when the folder cannot be read, and it guarantees no order,
            // so file rows may appear in any order.
            File[] listFiles = file.listFiles();
            if (!(listFiles == null || listFiles.length <= 0 || listFiles == null)) {

                for (File file2 : listFiles) {
                    this.items.add(file2.getPath());
                }
            }
        }

        // The empty string is inserted first in every case, so items is never empty and row 1
        // always shows the phone image.
        this.items.add(0, "");
    }

    /**
     * Builds the image-code adapter (type 5) with sixty entries: 1 and 2 request generated images,
     * and the other 58 integers go to setIm as drawable ids, in this order.
     */
    public ItemAdapter(AppBannerView customButtonView) {
        super();
        this.viewType = 5;
        this.items = new ArrayList();
        this.source = customButtonView;

        this.items.add(1);
        this.items.add(2);
        this.items.add(2131231128);
        this.items.add(2131230895);
        this.items.add(2131230896);
        this.items.add(2131230897);
        this.items.add(2131230920);
        this.items.add(2131230934);
        this.items.add(2131230935);
        this.items.add(2131231016);
        this.items.add(2131231017);
        this.items.add(2131231018);
        this.items.add(2131231019);
        this.items.add(2131231021);
        this.items.add(2131231022);
        this.items.add(2131231023);
        this.items.add(2131231026);
        this.items.add(2131231035);
        this.items.add(2131230936);
        this.items.add(2131231042);
        this.items.add(2131231050);
        this.items.add(2131231055);
        this.items.add(2131231061);
        this.items.add(2131231062);
        this.items.add(2131231067);
        this.items.add(2131231085);
        this.items.add(2131231086);
        this.items.add(2131231088);
        this.items.add(2131231189);
        this.items.add(2131231093);
        this.items.add(2131231096);
        this.items.add(2131231098);
        this.items.add(2131231099);
        this.items.add(2131231102);
        this.items.add(2131231113);
        this.items.add(2131231116);
        this.items.add(2131231118);
        this.items.add(2131231120);
        this.items.add(2131231121);
        this.items.add(2131231122);
        this.items.add(2131231127);
        this.items.add(2131231151);
        this.items.add(2131231156);
        this.items.add(2131231157);
        this.items.add(2131231187);
        this.items.add(2131231190);
        this.items.add(2131231205);
        this.items.add(2131230919);
        this.items.add(2131231207);
        this.items.add(2131231223);
        this.items.add(2131231225);
        this.items.add(2131231227);
        this.items.add(2131231228);
        this.items.add(2131231235);
        this.items.add(2131231236);
        this.items.add(2131231237);
        this.items.add(2131231257);
        this.items.add(2131231258);
        this.items.add(2131231260);
        this.items.add(2131231261);
    }
}
