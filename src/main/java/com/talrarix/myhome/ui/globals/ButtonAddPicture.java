package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.talrarix.myhome.data.model.Media;
import com.talrarix.myhome.prod.R;

import java.io.ByteArrayOutputStream;

/**
 * One picture slot of a form: shows an "add picture" icon while empty, else the picture. The
 * picture is either a new one (kept as JPEG bytes to be sent) or one already online (a media or an
 * image URL).
 */
public class ButtonAddPicture extends AppCompatImageButton {
    /** The new picture as JPEG, or null. */
    public byte[] imageBytes;
    public Media currentMedia;
    public String imageUrl;

    public ButtonAddPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        clear();
    }

    public final Media getCurrentMedia() {
        return this.currentMedia;
    }

    /** Shows a picture already online. */
    public final void setMedia(Media media) {
        this.currentMedia = media;
        setImageURL(media.getFullUrl());
    }

    public final void setImageURL(String url) {
        this.imageBytes = null;
        this.imageUrl = url;
        coil.api.ImageViews.load(this, url, coil.Coil.loader(), builder -> kotlin.Unit.INSTANCE);
    }

    /** Shows a new picture and keeps it as JPEG (quality 70) to be sent. */
    public final void setImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        this.imageBytes = stream.toByteArray();
        this.currentMedia = null;
        this.imageUrl = null;
        setImageBitmap(bitmap);
    }

    public final boolean hasPicture() {
        return this.imageBytes != null || this.currentMedia != null || this.imageUrl != null;
    }

    /** Empties the slot. */
    public final void clear() {
        this.imageBytes = null;
        this.currentMedia = null;
        this.imageUrl = null;
        setImageResource(R.drawable.ic_add_picture);
    }
}
