/*
 * Binds each category to a card. The card takes its background from the colours list at the same
 * position and its name from the category, and Glide loads its image from a path joined to
 * Utils.IMAGE_BASE_URL. A tap starts ColorListActivity with the category's slug under
 * Utils.COLOR_CATEGORIES. Both lists are held by reference and read by position, so they have to
 * stay in step.
 */
package com.evlelor.pianimalsounds.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.dashboard.ColorListActivity;
import com.evlelor.pianimalsounds.model.ColorBookCategory;

import java.util.ArrayList;

/**
 * Colouring categories as cards, each in its colour from the list ColorActivity builds; a tap
 * opens that category's pictures.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public Context context;
    public ArrayList<ColorBookCategory> categories;
    public ArrayList<Integer> colors;

    public CategoryAdapter(Context context, ArrayList<ColorBookCategory> categories, ArrayList<Integer> colors) {
        this.context = context;
        this.categories = categories;
        this.colors = colors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ColorBookCategory category = categories.get(position);
        // Indexed by the same position as categories, so colors needs at least as many entries; a
        // shorter list throws IndexOutOfBoundsException at the first row past its end.
        holder.card.setCardBackgroundColor(colors.get(position));
        holder.name.setText(category.getName());
        // The category image is a relative path added to the base URL; for base B and image
        // "cat.png" Glide is given B followed by "cat.png".
        Glide.with(context).load(Utils.IMAGE_BASE_URL + category.getImage()).into(holder.image);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ColorListActivity.class);
                // Only the slug is passed on, so the next screen has nothing but that string to
                // identify the category.
                intent.putExtra(Utils.COLOR_CATEGORIES, category.getSlug());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows categories alone; the length of colors is not checked here.
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv_category);
            image = itemView.findViewById(R.id.iv_category);
            name = itemView.findViewById(R.id.tv_category);
        }
    }
}
