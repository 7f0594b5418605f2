/*
 * Binds theme image resource ids to RecyclerView rows and attaches a ThemeClickListener to each
 * image. ThemeClickListener reads this adapter's images list and editor field, so it writes
 * through the editor created by the latest bind.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.iOSaza.sndf.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter {

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ThemeHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.hor_image_item);
        }
    }

    public ArrayList<Integer> images;
    public Context context;
    /**
     * Replaced on every onBindViewHolder call; stays null until the first bind.
     */
    public SharedPreferences.Editor editor;

    public ThemeAdapter(ArrayList<Integer> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ThemeHolder instances.
        ThemeHolder themeHolder = (ThemeHolder) holder;
        // The same preference file the other adapters use.
        SharedPreferences preferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        // The view id carries the position so ThemeClickListener can look up the image resource.
        themeHolder.image.setId(position);
        themeHolder.image.setImageResource(images.get(position));
        themeHolder.image.setVisibility(View.VISIBLE);
        themeHolder.image.setOnClickListener(new ThemeClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.backstorelistview, parent, false);
        return new ThemeHolder(v);
    }


}
