/*
 * Frame that shows an offer as an image loaded with Picasso, plus an optional line of text. The
 * visibility of the whole view follows the result of the image load, while the text view alone is
 * hidden when the text is empty.
 */
package com.selridex.app.ui.offer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.binding3.OfferBinding;

public class OfferView extends FrameLayout {

    private OfferBinding binding;

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching and then added by hand, so the binding root
        // becomes a child of this frame.
        binding = OfferBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    public void loadImage(String imageUrl, Picasso picasso) {
        picasso.load(Uri.parse(imageUrl)).into(binding.offerImage, new Callback() {
            @Override
            public void onError(Exception e) {
                // A failed load hides the whole offer, not only the image.
                setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void setText(String text) {
        // Both null and empty strings count as empty here.
        if (TextUtils.isEmpty(text)) {
            binding.offerText.setVisibility(View.GONE);
        } else {
            binding.offerText.setVisibility(View.VISIBLE);
            binding.offerText.setText(text);
        }
    }

}
