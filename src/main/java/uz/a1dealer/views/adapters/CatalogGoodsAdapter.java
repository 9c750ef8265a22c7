/*
 * Fills a RecyclerView grid from a list of goods, one view_gallery_thumbnail cell per good: the
 * name goes into the title and the picture is fetched by name through the application's shared
 * OkHttp client. loadImage is static so other screens can reuse it. It tags the ImageView with the
 * requested name before sending the request. When the bitmap arrives on a background thread, it
 * posts the bitmap to the UI thread and sets it only while the tag still matches, so a recycled
 * cell does not take a picture meant for the good it showed before.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.models.Goods;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.ViewGalleryThumbnailBinding;

/**
 * The catalog grid: each good's picture from the server, with its name.
 */
public class CatalogGoodsAdapter extends RecyclerView.Adapter<CatalogGoodsAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Held by reference; the grid shows changes to this list only after the owner notifies the
     * adapter.
     */
    private final List<Goods> goodsList;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ViewGalleryThumbnailBinding binding;

        MyViewHolder(ViewGalleryThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CatalogGoodsAdapter(Context context, List<Goods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ViewGalleryThumbnailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Goods goods = goodsList.get(position);
        holder.binding.title.setText(goods.name);
        loadImage(holder.binding.thumbnail, goods.imageName);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Shows the picture of this name from the server (get_image) in the view, unless the view has
     * been given another picture meanwhile.
     */
    public static void loadImage(final ImageView imageView, final String imageName) {
        // Clearing first keeps a recycled view from showing the previous good's picture while the
        // new one loads.
        imageView.setImageDrawable(null);
        // The tag records which picture this view now waits for; a later call on the same view
        // overwrites it, so the earlier response is dropped at the check below.
        imageView.setTag(imageName);
        Request request = new Request.Builder().url(String.format(EndPoints.URL_GET_IMAGE, imageName)).build();
        ApplicationLoader.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the view stays empty.
                Utilities.logException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-success reply, or a body BitmapFactory cannot decode, leaves bitmap null
                // and nothing is shown; decoding runs on OkHttp's thread, off the UI thread.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                // Closing releases the connection whether or not decoding produced a bitmap.
                response.close();
                AndroidUtilities.runOnUIThread(() -> {
                    // Views may only be touched on the UI thread; if a cell was rebound from good
                    // A to good B before A's picture arrived, the tag now holds B's name and A's
                    // bitmap is skipped.
                    if (bitmap != null && imageName.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
