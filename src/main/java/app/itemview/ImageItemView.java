/*
 * Shows a locked card whose content is a single image in the icon, drawn by refreshImage according
 * to the item's type. A slideshow photo is loaded through Glide, while calendar, chat, time,
 * message and conversation items get a rendered bitmap. refreshImage also sets the card shadow,
 * removing it when any of the item's three colours is translucent. onContentChanged redraws every
 * type except calendars when the card becomes active. onReset redraws time, message and
 * conversation items only while active. refreshState redraws calendars and updates the lock
 * overlay for message and conversation items.
 */
package app.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import app.watchface2.WidgetRenderer;
import app.widget.render.WidgetRenderUtils;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ConversationItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.TimeTheme;

public final class ImageItemView extends LockedItemView {

    public ImageItemView(Context context) {
        super(context);
        // Centre crop makes the image fill the card without distorting it.
        this.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override // LockedItemView / CardItemView
    public final void onContentChanged(boolean available) {
        this.isAnimating = available;
        // Becoming inactive only records the flag; nothing is redrawn.
        if (!available) return;
        
        LauncherItem item = this.apps;
        boolean isPhoto = item instanceof PhotoSlideshow;
        boolean isChat = item instanceof ChatTheme;
        boolean isTime = item instanceof TimeTheme;
        boolean isMessage = item instanceof MessageItem;
        boolean isConversation = item instanceof ConversationItem;
        
        // Calendars are excluded here because refreshState redraws them instead.
        if (isPhoto || isChat || isTime || isMessage || isConversation) {
            refreshImage();
        }
    }

    @Override // LockedItemView / CardItemView
    public final void onReset() {
        LauncherItem item = this.apps;
        boolean isConditionMet = item instanceof TimeTheme || 
                                 item instanceof MessageItem || 
                                 item instanceof ConversationItem;
        
        // Slideshows and chat items are not redrawn on reset, so a new photo only appears when the
        // card becomes active again.
        if (isConditionMet && this.isAnimating) {
            refreshImage();
        }
    }

    @Override // LockedItemView / CardItemView
    public final void refreshState() {
        LauncherItem item = this.apps;
        // Calendars are redrawn on every refreshState call, whether or not the card is active.
        if (item instanceof CalendarTheme) {
            refreshImage();
        }
        
        boolean isMsgOrConv = item instanceof MessageItem || 
                              item instanceof ConversationItem;
        // Only message and conversation items update the lock overlay here.
        if (isMsgOrConv) {
            updateLockOverlay();
        }
    }

    public final void refreshImage() {
        // For slideshows and unrecognised types, bitmap and imageView stay null, so the shared
        // setImageBitmap below is skipped.
        Bitmap bitmap = null;
        LauncherItem item = this.apps;
        AppCompatImageView imageView = null;
        
        if (item instanceof PhotoSlideshow) {
            PhotoSlideshow slideshow = (PhotoSlideshow) this.apps;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int widthPercent = screenWidth;
            
            // This width only sets the corner radius: 39.3% of width for small cards and 85.2% for
            // areas 8 and 16. At 1080 px that is 424 or 920 px, which gives radii of 23 or 51 px.
            int width = (int) ((widthPercent * 39.3f) / 100.0f);
            
            if (slideshow.getArea() == 8 || slideshow.getArea() == 16) {
                width = (int) ((widthPercent * 85.2f) / 100.0f);
            }
            
            String photoUrl = slideshow.nextPhoto();
            // A null or empty URL shows a fixed drawable resource instead of a photo.
            if (photoUrl == null || photoUrl.isEmpty()) {
                this.icon.setImageResource(2131231143);
            } else {
                // An IllegalArgumentException from Glide is swallowed, and the icon keeps its
                // previous image.
                try {
                    RequestOptions options = new RequestOptions();
                    Transformation[] transforms = {
                        new CenterCrop(), 
                        new RoundedCorners(width / 18)
                    };
                    
                    // Loading is tied to the application context rather than the view. The
                    // transformations run in order: crop first, then round the corners.
                    RequestManager manager = Glide.with(getContext().getApplicationContext());
                    RequestBuilder<Drawable> builder = manager.load(photoUrl);
                    builder.apply(options.transform(transforms)).into(this.icon);
                } catch (IllegalArgumentException ignored) {}
            }
            
        } else if (item instanceof CalendarTheme) {
            int area = this.apps.getArea();
            Context context = getContext();
            
            // Areas other than 4, 8 and 16 leave bitmap null, so the icon keeps its old image.
            if (area == 4) {
                bitmap = WidgetRenderer.drawSquareCalendar(
                    context, 
                    null, 
                    (CalendarTheme) this.apps
                );
            } else if (area == 8) {
                bitmap = WidgetRenderer.drawWideCalendar(
                    context, 
                    null, 
                    (CalendarTheme) this.apps
                );
            } else if (area == 16) {
                bitmap = WidgetRenderer.drawAgendaWidget(
                    context, 
                    null, 
                    (CalendarTheme) this.apps
                );
            }
            imageView = this.icon;
            
        } else if (item instanceof ChatTheme) {
            bitmap = WidgetRenderUtils.renderBatteryWidget(
                getContext(), 
                (ChatTheme) this.apps
            );
            imageView = this.icon;
            
        } else if (item instanceof TimeTheme) {
            // Any area except 8 is rendered as the small variant, 4; the same choice applies to
            // message and conversation items below.
            if (item.getArea() == 8) {
                bitmap = com.bumptech.glide.e_2.j(
                    getContext(), 
                    8, 
                    ((TimeTheme) this.apps).getStyle(), 
                    (TimeTheme) this.apps
                );
            } else {
                bitmap = com.bumptech.glide.e_2.j(
                    getContext(), 
                    4, 
                    ((TimeTheme) this.apps).getStyle(), 
                    (TimeTheme) this.apps
                );
            }
            imageView = this.icon;
            
        } else if (item instanceof MessageItem) {
            if (item.getArea() == 8) {
                bitmap = WidgetRenderUtils.renderWidgetBitmap(
                    getContext(), 
                    8, 
                    ((MessageItem) this.apps).getStyle(), 
                    (MessageItem) this.apps
                );
            } else {
                bitmap = WidgetRenderUtils.renderWidgetBitmap(
                    getContext(), 
                    4, 
                    ((MessageItem) this.apps).getStyle(), 
                    (MessageItem) this.apps
                );
            }
            imageView = this.icon;
            
        } else if (item instanceof ConversationItem) {
            if (item.getArea() == 8) {
                bitmap = com.bumptech.glide.ImageUtils.createWidgetBitmap(
                    getContext(), 
                    8, 
                    ((ConversationItem) this.apps).getStyle(), 
                    (ConversationItem) this.apps
                );
            } else {
                bitmap = com.bumptech.glide.ImageUtils.createWidgetBitmap(
                    getContext(), 
                    4, 
                    ((ConversationItem) this.apps).getStyle(), 
                    (ConversationItem) this.apps
                );
            }
            imageView = this.icon;
        }
        
        // A null bitmap from any renderer leaves the current image untouched.
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        
        // -1 is 0xFFFFFFFF, a colour with full alpha; slideshows and any type without colour
        // getters keep this value.
        int color1 = -1;
        int color2 = -1;
        int color3 = -1;
        
        LauncherItem currentApp = this.apps;
        // The cast requires every item shown here to be a WidgetItem.
        LauncherItem itemForColors = (WidgetItem) currentApp;
        
        if (currentApp instanceof CalendarTheme) {
            CalendarTheme calendar = (CalendarTheme) itemForColors;
            color1 = calendar.getColor1();
            color2 = calendar.getColor2();
            color3 = calendar.getColor3();
            
        } else if (currentApp instanceof ChatTheme) {
            ChatTheme chat = (ChatTheme) itemForColors;
            color1 = chat.getColor1();
            color2 = chat.getColor2();
            color3 = chat.getColor3();
            
        } else if (currentApp instanceof TimeTheme) {
            TimeTheme time = (TimeTheme) itemForColors;
            color1 = time.getColor1();
            color2 = time.getColor2();
            color3 = time.getColor3();
            
        } else if (currentApp instanceof MessageItem) {
            MessageItem message = (MessageItem) itemForColors;
            color1 = message.getColor1();
            color2 = message.getColor2();
            color3 = message.getColor3();
            
        } else if (currentApp instanceof ConversationItem) {
            ConversationItem conversation = (ConversationItem) itemForColors;
            color1 = conversation.getColor1();
            color2 = conversation.getColor2();
            color3 = conversation.getColor3();
        }
        
        // A single translucent colour is enough to drop the shadow. Otherwise the elevation is 3%
        // of width, computed as a float here (32.4 at 1080 px).
        boolean isTransparent = LauncherUtils.isTranslucent(color1) || 
                                LauncherUtils.isTranslucent(color2) || 
                                LauncherUtils.isTranslucent(color3);
        
        if (!isTransparent) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            float elevation = (screenWidth * 3.0f) / 100.0f;
            this.cardView.setCardElevation(elevation);
            return;
        }
        
        this.cardView.setCardElevation(0.0f);
    }

    @Override // LockedItemView / CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        // The icon fills overlayContainer, which LockedItemView.setApps has already placed in the
        // card, and then the first image is drawn.
        this.overlayContainer.addView(this.icon, -1, -1);
        refreshImage();
    }
}
