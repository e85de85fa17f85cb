/*
 * Builds the row of editor tool buttons and passes the tapped tool to a listener. The constructor
 * fills the tool list once, from the given editor view type. After that the list is not changed.
 * Each row shows the tool's name and icon. A tap on a row looks up the tool at that row's position
 * and calls onToolSelected with its ToolType.
 */
package com.solvovo.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovo.EditorViewType;
import com.solvovo.R;

import java.util.ArrayList;
import java.util.List;

public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ViewHolder> {
    private List<ToolModel> mToolList = new ArrayList<>();
    private OnItemSelected mOnItemSelected;

    /**
     * Each EditorViewType value picks a fixed set and order of tools. Any value not tested here,
     * or null, leaves the list empty, so no rows are shown. ALL gives Brush, Eraser and Text, but
     * no Pencil.
     */
    public EditingToolsAdapter(OnItemSelected onItemSelected, EditorViewType editorViewType) {
        mOnItemSelected = onItemSelected;
        if (editorViewType == EditorViewType.RULER) {
            mToolList.add(new ToolModel("Pencil", R.drawable.pencil, ToolType.PENCIL));
            mToolList.add(new ToolModel("Brush", R.drawable.brush, ToolType.BRUSH));
            mToolList.add(new ToolModel("Eraser", R.drawable.earser_unselected, ToolType.ERASER));
        } else if (editorViewType == EditorViewType.FILTER) {
            mToolList.add(new ToolModel("Filter", R.drawable.ic_photo_filter, ToolType.FILTER));
        } else if (editorViewType == EditorViewType.TEXT) {
            mToolList.add(new ToolModel("Text", R.drawable.text, ToolType.TEXT));
        } else if (editorViewType == EditorViewType.STICKERS) {
            mToolList.add(new ToolModel("Emoji", R.drawable.ic_insert_emoticon, ToolType.EMOJI));
            mToolList.add(new ToolModel("Sticker", R.drawable.ic_sticker, ToolType.STICKER));
        } else if (editorViewType == EditorViewType.ALL) {
            mToolList.add(new ToolModel("Brush", R.drawable.brush, ToolType.BRUSH));
            mToolList.add(new ToolModel("Eraser", R.drawable.earser_unselected, ToolType.ERASER));
            mToolList.add(new ToolModel("Text", R.drawable.text, ToolType.TEXT));
        }
    }


    /**
     * Gets the ToolType of the row the user tapped.
     */
    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    /**
     * Non-static so its click listener can reach the outer adapter's tool list and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgToolIcon;
        TextView txtTool;
        ConstraintLayout clContainer;

        ViewHolder(View itemView) {
            super(itemView);
            imgToolIcon = itemView.findViewById(R.id.imgToolIcon);
            txtTool = itemView.findViewById(R.id.txtTool);
            clContainer = itemView.findViewById(R.id.cl_container);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's current position to index the tool list, so the position
                    // must be valid. A null listener passed to the constructor would throw here on
                    // the first tap.
                    mOnItemSelected.onToolSelected(mToolList.get(getLayoutPosition()).mToolType);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_editing_tools, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ToolModel item = mToolList.get(position);
        holder.txtTool.setText(item.mToolName);
        // mToolIcon holds a drawable resource id taken from the tool set chosen in the
        // constructor.
        holder.imgToolIcon.setImageResource(item.mToolIcon);
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    /**
     * Holds one tool's label, icon resource id and type. Its private fields are read directly by
     * the enclosing adapter.
     */
    class ToolModel {
        private String mToolName;
        private int mToolIcon;
        private ToolType mToolType;

        ToolModel(String toolName, int toolIcon, ToolType toolType) {
            mToolName = toolName;
            mToolIcon = toolIcon;
            mToolType = toolType;

        }
    }
}
