/*
 * Renders notification rows and section headers in a RecyclerView from a list of pairs, where a
 * null notification marks a header whose second element is a string resource id. getItemViewType
 * returns 0 for rows and 1 for headers, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills a row's title, content, relative date, read-state background and image
 * before wiring its click to the supplied callback. Titles and contents written as resource keys
 * are resolved and formatted with body fields per notification type. Images come from Coil
 * requests or from brand badges found through the shared SearchFilters.
 */
package app.notification.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.notification.Notification;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;

import app.data.zalnebex.SearchFilters;
import app.data.repository.AppUtils;
import app.ui.RelativeTimeFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.Coil;
import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Headers;

/**
 * The list is read by position in getItemCount, getItemViewType and onBindViewHolder, so all three
 * work on the same caller-supplied list. Its size and order must match what RecyclerView was last
 * told.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Each pair is either a notification with a null second element, or a header with a null
     * notification and a string resource id as its second element. NotificationListMapper builds
     * the list in this shape.
     */
    public final List<Pair<Notification, Integer>> itemPairs;
    /**
     * Called with the bound notification when its row is tapped. Header rows never get a click
     * listener.
     */
    public final Function1<Notification, Unit> onItemClick;
    /**
     * Handed to every NotificationViewHolder. It is only read when a row's image type has ordinal
     * 1, to find a brand badge by the body's image resource key.
     */
    public final SearchFilters globals;

    /**
     * Besides the row view, it carries the adapter's context for string lookups and the
     * SearchFilters for the brand lookup, so the binding code reads both from the holder.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final Context context;
        public final SearchFilters globals;

        public NotificationViewHolder(View view, Context context, SearchFilters globals) {
            super(view);
            this.view = view;
            this.context = context;
            this.globals = globals;
        }
    }

    /**
     * A header only needs its view, to reach the header title TextView during binding.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final View view;


        public HeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }

    }

    public
    NotificationAdapter(Context context, List<Pair<Notification, Integer>> itemPairs, SearchFilters globals, Function1<? super Notification, Unit> onItemClick) {
        this.context = context;
        this.itemPairs = itemPairs;
        this.globals = globals;
        // The wildcard callback type is narrowed by an unchecked cast. In this class it is only
        // invoked with a Notification, so the cast never fails when the callback is called.
        this.onItemClick = (Function1<Notification, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context uses the RecyclerView's theme. String lookups later
        // use the context passed to the adapter instead.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Type 0 gets the notification row layout. Type 1 and any other value get the header
        // layout, so an unexpected type still yields a HeaderViewHolder.
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the returned view itself.
                // The parent is still passed so that the layout parameters are resolved.
                View view1 = layoutInflater.inflate(R.layout.layout_notification_item, parent, false);
                return new NotificationViewHolder(view1, context, globals);
            case 1:
                View view2 = layoutInflater.inflate(R.layout.layout_notification_header_item, parent, false);
                return new HeaderViewHolder(view2);
            default:
                View view3 = layoutInflater.inflate(R.layout.layout_notification_header_item, parent, false);
                return new HeaderViewHolder(view3);
        }
    }

    @Override
    public int getItemCount() {
        // Headers count as items, so with 2 new and 3 earlier notifications the count is 7.
        return itemPairs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null notification marks a header (type 1) and anything else is a row (type 0). This
        // must stay in step with the casts in onBindViewHolder, where a header bound as a row
        // would fail the NotificationViewHolder cast.
        return itemPairs.get(position).getFirst() != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Pair itemPair = itemPairs.get(position);

        // The type is recomputed from the same pair that decided it in onCreateViewHolder, so the
        // branch matches the kind of holder RecyclerView passes in for this position.
        switch (getItemViewType(position)) {
            case 0:
                final Notification notification = (Notification) itemPair.getFirst();

                if (notification != null) {
                    if (position > 0) {
                        Object previousItem = itemPairs.get(position - 1).getFirst();
                    }

                    NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
                    // Passed three times into each Coil request below, in its cache-policy
                    // arguments, so every image load here uses CachePolicy.ENABLED.
                    CachePolicy imageLoadingState = CachePolicy.ENABLED;

                    TextView titleTextView = viewHolder.view.findViewById(R.id.tv_notification_title);
                    // The raw title and content are set first. The block below overwrites them
                    // only when both are resource keys and the type has a case, so every other
                    // notification keeps these values.
                    String title = notification.getBody().getTitle();

                    // A null title shows a fixed fallback text, while the content is set as
                    // received.
                    titleTextView.setText(title != null ? title : "Placeholder title");
                    TextView contentTextView = viewHolder.view.findViewById(R.id.tv_notification_content);
                    contentTextView.setText(notification.getBody().getContent());
                    // Title and content made of resource keys are looked up and filled in per notification type
                    Pattern pattern = Pattern.compile("^[A-Z_]+$");
                        // Both texts must consist only of uppercase letters and underscores:
                        // "NEW_COMMENT" matches, but "New comment" or an empty string does not. A
                        // null title skips the whole block.
                        if (title != null && pattern.matcher(title).matches() &&
                                pattern.matcher(notification.getBody().getContent()).matches()) {
                            // Branches on the ordinal of the notification type enum. Ordinal 4,
                            // and any ordinal above 5, has no case, so those rows keep the raw
                            // keys set above.
                            switch (notification.getBody().getNotificationType().ordinal()) {
                                case 3:
                                    TextView titleTextViewIn = viewHolder.view.findViewById(R.id.tv_notification_title);
                                    String title_1 = AppUtils.getStringByName(viewHolder.context, notification.getBody().getTitle());
                                    String firstName_1 = notification.getBody().getUserFirstname();
                                    // The looked-up title is used as a format string, and the
                                    // user's first name fills its placeholder. For example, a
                                    // title "%s joined" with first name X becomes "X joined". The
                                    // content is looked up but not formatted.
                                    titleTextViewIn.setText(String.format(title_1, firstName_1));

                                    TextView contentTextViewIn = viewHolder.view.findViewById(R.id.tv_notification_content);
                                    contentTextViewIn.setText(AppUtils.getStringByName(viewHolder.context, notification.getBody().getContent()));
                                    break;
                                case 1:
                                    TextView titleTextViewBr = viewHolder.view.findViewById(R.id.tv_notification_title);
                                    titleTextViewBr.setText(AppUtils.getStringByName(viewHolder.context, notification.getBody().getTitle()));

                                    TextView contentTextViewBr = viewHolder.view.findViewById(R.id.tv_notification_content);
                                    String contentText_1 = AppUtils.getStringByName(viewHolder.context, notification.getBody().getContent());
                                    String buName = notification.getBody().getBuName();
                                    // Here only the content is formatted, with getBuName() from
                                    // the body, and the title is shown as looked up.
                                    contentTextViewBr.setText(String.format(contentText_1, buName));
                                    break;

                                case 2:
                                    TextView titleTextViewFav = viewHolder.view.findViewById(R.id.tv_notification_title);
                                    titleTextViewFav.setText(AppUtils.getStringByName(viewHolder.context, notification.getBody().getTitle()));

                                    TextView contentTextViewFav = viewHolder.view.findViewById(R.id.tv_notification_content);
                                    String contentText_2 = AppUtils.getStringByName(viewHolder.context, notification.getBody().getContent());
                                    String commentUserName = notification.getBody().getCommentAuthorName();
                                    // The author name is lowercased and then capitalized, so
                                    // "JOHN" and "john" both become "John". A null name stays
                                    // null, and String.format then prints it as "null".
                                    commentUserName = commentUserName != null ? StringsKt.capitalize(commentUserName.toLowerCase()) : null;
                                    String productLabel = notification.getBody().getProductLabel();
                                    // The content format takes two values in order: the normalized
                                    // author name, then the product label.
                                    contentTextViewFav.setText(String.format(contentText_2, commentUserName, productLabel));
                                    break;

                                case 0:
                                    TextView titleTextViewCo = viewHolder.view.findViewById(R.id.tv_notification_title);
                                    titleTextViewCo.setText(AppUtils.getStringByName(viewHolder.context, notification.getBody().getTitle()));

                                    TextView contentTextViewCo = viewHolder.view.findViewById(R.id.tv_notification_content);
                                    String contentText_3 = AppUtils.getStringByName(viewHolder.context, notification.getBody().getContent());
                                    String commentAuthorName_1 = notification.getBody().getCommentAuthorName();
                                    commentAuthorName_1 = commentAuthorName_1 != null ? StringsKt.capitalize(commentAuthorName_1.toLowerCase()) : null;
                                    String commentText = notification.getBody().getCommentMessage();
                                    // The comment message is cut to its first 60 characters before
                                    // formatting. A shorter message is kept whole, and a null
                                    // message is passed on as null.
                                    contentTextViewCo.setText(String.format(contentText_3, commentAuthorName_1, commentText != null ? StringsKt.take(commentText, 60) : null));
                                    break;

                                case 5:
                                    TextView titleTextViewCr = viewHolder.view.findViewById(R.id.tv_notification_title);
                                    titleTextViewCr.setText(AppUtils.getStringByName(viewHolder.context, notification.getBody().getTitle()));

                                    TextView contentTextViewCr = viewHolder.view.findViewById(R.id.tv_notification_content);
                                    String contentText_4 = AppUtils.getStringByName(viewHolder.context, notification.getBody().getContent());
                                    // Unlike ordinals 0 and 2, the author name is used exactly as
                                    // received, without any case change.
                                    String commentAuthorName_2 = notification.getBody().getCommentAuthorName();
                                    String commentMessage = notification.getBody().getCommentMessage();
                                    // Keeps at most the first 100 characters of the message: a
                                    // 250-character message becomes its first 100, and a
                                    // 40-character one stays whole.
                                    String commentMessage_1 = commentMessage != null ? commentMessage.substring(0, Math.min(notification.getBody().getCommentMessage().length(), 100)) : null;
                                    contentTextViewCr.setText(String.format(contentText_4, commentAuthorName_2, commentMessage_1));
                                    break;
                                }
                        }

                    TextView dateTextView = viewHolder.view.findViewById(R.id.tv_notification_date);
                    dateTextView.setText(RelativeTimeFormatter.formatRelativeTime(viewHolder.context, notification.getEventDate()));
                    // An unread notification (null read date) gets the snow background, and a read
                    // one gets white. Both outcomes set a colour, so a recycled row never keeps
                    // the previous row's background.
                    holder.itemView.setBackgroundResource(notification.getReadDate() == null ?
                            R.color.snow : R.color.white);
                    Notification.ImageType imageType = notification.getBody().getImageType();
                    // Without a known image type the default badge is loaded
                    switch (imageType != null ? imageType.ordinal() : -1) {
                        // Ordinal 0 shows the round view and hides the square one. Visibility is
                        // set in every branch because one holder can be reused across image types.
                        case 0: {
                            CircleImageView roundImageView = viewHolder.view.findViewById(R.id.civ_round_notification_image);
                            roundImageView.setVisibility(View.VISIBLE);
                            ImageView squareImageView = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                            squareImageView.setVisibility(View.INVISIBLE);
                            String urlSlug = notification.getBody().getImageResource();
                            // The image resource is a user picture key turned into a URL by
                            // User.Companion.getUserPictureURL. A null key skips loading and shows
                            // a plain snow circle instead.
                            if (urlSlug != null) {
                                CircleImageView imageView = viewHolder.view.findViewById(R.id.civ_round_notification_image);
                                String imageUrl = User.Companion.getUserPictureURL(urlSlug);
                                ImageLoader imageLoader = Coil.loader();
                                Context context1 = imageView.getContext();
                                DefaultRequestOptions defaults = imageLoader.getDefaults();
                                // Hardware bitmaps are requested only on API 26 and above, where
                                // Bitmap.Config.HARDWARE exists. Older devices get ARGB_8888.
                                Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE
                                        : Bitmap.Config.ARGB_8888;
                                // User picture with a round placeholder
                                imageLoader.load(new LoadRequest(context1, imageUrl, new ImageViewTarget(imageView), null,
                                        defaults.getTransition(), null, CollectionsKt.emptyList(), null, null, null, defaults.getPrecision(), null,
                                        defaults.getDispatcher(), CollectionsKt.emptyList(), config, null, new Headers.Builder().build(), Parameters.EMPTY,
                                        imageLoadingState, imageLoadingState, imageLoadingState, defaults.getAllowHardware(),
                                        defaults.getAllowRgb565(), R.drawable.shape_circle_placeholder, 0, 0, null, defaults.getError(),
                                        defaults.getFallback()));
                            } else {
                                roundImageView.setImageResource(R.drawable.shape_circle_snow);
                            }
                            break;
                        }
                        // Ordinal 1 shows a brand badge in the square view, using the image
                        // resource as a key into the brands map held by SearchFilters.
                        case 1: {
                            CircleImageView imageView1 = viewHolder.view.findViewById(R.id.civ_round_notification_image);
                            imageView1.setVisibility(View.INVISIBLE);
                            ImageView imageView2 = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                            imageView2.setVisibility(View.VISIBLE);
                            String initials = notification.getBody().getImageResource();
                            if (initials != null) {
                                ImageView squareImageView = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                                Brands brands = viewHolder.globals.brands;
                                // Any missing link in the lookup falls back to the default
                                // rectangular badge: no brands loaded, no brand for the key, or a
                                // brand with no visuals.
                                Brand brand = brands != null ? brands.getMapBrands().get(initials) : null;
                                BuEnum loc = brand != null ? brand.getVisuals() : null;
                                squareImageView.setImageResource(loc != null ? loc.getBadge() : R.drawable.badge_myhome_rect);
                            } else {
                                imageView2.setImageResource(R.drawable.badge_myhome_rect);
                            }
                            break;
                        }
                        // Ordinal 2 shows the square view and hands the image resource string
                        // itself to Coil as the request data.
                        case 2: {
                            CircleImageView imageView3 = viewHolder.view.findViewById(R.id.civ_round_notification_image);
                            imageView3.setVisibility(View.INVISIBLE);
                            ImageView imageView4 = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                            imageView4.setVisibility(View.VISIBLE);
                            Context context2 = viewHolder.context;
                            DefaultRequestOptions defaults = Coil.loader().getDefaults();
                            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE
                                    : Bitmap.Config.ARGB_8888;
                            String imageResource = notification.getBody().getImageResource();
                            // A missing or blank image falls back to the default badge
                            Object imageData = imageResource != null && !StringsKt.isBlank(imageResource)
                                    ? notification.getBody().getImageResource()
                                    : Integer.valueOf(R.drawable.badge_myhome_rect);
                            ImageView imageView_1 = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                            // imageData is either the resource String or the default badge's
                            // drawable id as an Integer, so this one request covers both the
                            // supplied image and the fallback badge.
                            Coil.loader().load(new LoadRequest(context2, imageData, new ImageViewTarget(imageView_1), null,
                                    defaults.getTransition(), null, CollectionsKt.emptyList(), null, null, null, defaults.getPrecision(), null,
                                    defaults.getDispatcher(), CollectionsKt.emptyList(), config, null, new Headers.Builder().build(), Parameters.EMPTY,
                                    imageLoadingState, imageLoadingState, imageLoadingState, defaults.getAllowHardware(),
                                    defaults.getAllowRgb565(), 0, R.drawable.badge_myhome_rect, 0, defaults.getPlaceholder(), null,
                                    defaults.getFallback()));
                            break;
                        }
                        default: {
                            // Null or unmatched image types show the square view and load the
                            // default badge into it.
                            CircleImageView roundImageView = viewHolder.view.findViewById(R.id.civ_round_notification_image);
                            // The square view is shown and the round one hidden, matching ordinals
                            // 1 and 2.
                            roundImageView.setVisibility(View.INVISIBLE);
                            ImageView imageView = viewHolder.view.findViewById(R.id.iv_square_notification_image);
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoader imageLoader = Coil.loader();
                            Context context1 = imageView.getContext();
                            DefaultRequestOptions defaults = imageLoader.getDefaults();
                            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE
                                    : Bitmap.Config.ARGB_8888;
                            int resourceId = R.drawable.badge_myhome_rect;
                            // The default badge goes through a Coil request here, where ordinal 1
                            // sets the same kind of badge directly with setImageResource.
                            imageLoader.load(new LoadRequest(context1, resourceId, new ImageViewTarget(imageView), null,
                                    defaults.getTransition(), null, CollectionsKt.emptyList(), null, null, null, defaults.getPrecision(), null,
                                    defaults.getDispatcher(), CollectionsKt.emptyList(), config, null, new Headers.Builder().build(), Parameters.EMPTY,
                                    imageLoadingState, imageLoadingState, imageLoadingState, defaults.getAllowHardware(),
                                    defaults.getAllowRgb565(), 0, 0, 0, defaults.getPlaceholder(), defaults.getError(), defaults.getFallback()));
                            break;
                        }
                    }
                    // A new listener is set on every bind, so a recycled row calls back with the
                    // notification it currently shows, captured as the final local.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onItemClick.invoke(notification);
                        }
                    });
                }
                break;

            case 1:
                // For headers, the second element of the pair is a string resource id, resolved
                // with the adapter's context. A null id leaves the header text unchanged.
                Integer titleRes = (Integer) itemPair.getSecond();

                if (titleRes != null) {
                    String title_4 = context.getString(titleRes.intValue());
                    TextView tvHeaderTitle = ((HeaderViewHolder) holder).view.findViewById(R.id.tv_header_title);
                    tvHeaderTitle.setText(title_4);
                }

            default:
                break;
        }
    }
}
