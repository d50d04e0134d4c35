// Stand-in for afinal's FinalBitmap (net.tsz.afinal): loads the image at a URL into an ImageView,
// handing on to Picasso.
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class FinalBitmap {

    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(View imageView, String uri) {
        if (imageView instanceof ImageView) {
            Picasso.with(context).load(uri).into((ImageView) imageView);
        }
    }
}
