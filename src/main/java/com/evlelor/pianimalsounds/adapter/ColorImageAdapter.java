/*
 * Shows one picture per URL string and starts ColorBookActivity with the tapped URL. The list is
 * used as given, so its order and size are what the grid shows.
 */
package com.evlelor.pianimalsounds.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.dashboard.ColorBookActivity;

import java.util.ArrayList;

/**
 * The pictures of one colouring category, by full URL; a tap opens the picture to colour.
 */
public class ColorImageAdapter extends RecyclerView.Adapter<ColorImageAdapter.ViewHolder> {

    public Context context;
    public ArrayList<String> images;

    public ColorImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener can capture this row's URL. Each bind sets a new listener,
        // so a recycled row opens the picture it now shows.
        final String image = images.get(position);
        // The string is loaded as it is, with no base URL added, so the list must already hold
        // full addresses.
        Glide.with(context).load(image).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ColorBookActivity.class);
                // The URL travels under the literal key "SelectedImage", which the receiving
                // screen has to read with the same spelling.
                intent.putExtra("SelectedImage", image);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing. The list is the caller's own reference, not a copy, so
        // later changes need a notify call to appear.
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_color_image);
        }
    }
}
