/*
 * Binds each picture in the list to a grid cell by decoding its file from the SecretGarden assets
 * folder at bind time. Cell taps go to an optional listener with the adapter position. The list is
 * held as given, and a null list shows an empty grid.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.sumiao.databinding.ViewGridviewItemBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Grid of colouring pictures (view_gridview_item); gridImage shows each picture from the assets
 * folder SecretGarden.
 */
public class GirdRecyclerViewAdapter extends RecyclerView.Adapter<GirdRecyclerViewAdapter.Holder> {
    private final Context context;
    private final List<PictureBean.Picture> pictures;
    private OnRecycleViewItemClickListener listener;

    public GirdRecyclerViewAdapter(Context context, List<PictureBean.Picture> pictures, int categoryId, boolean isLocalSource) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setOnRecycleViewItemClickListener(OnRecycleViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ViewGridviewItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Decoding runs on the main thread at every bind, with no cache; try-with-resources closes
        // the stream.
        try (InputStream in = context.getAssets().open("SecretGarden/" + pictures.get(position).getUri())) {
            holder.binding.gridImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing file clears the image, so a recycled cell does not keep the previous
            // picture.
            holder.binding.gridImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at tap time instead of capturing it, so the index stays right
                // after items move; it can be NO_POSITION (-1) while the item is being removed.
                listener.recycleViewItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return pictures == null ? 0 : pictures.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewGridviewItemBinding binding;

        Holder(ViewGridviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
