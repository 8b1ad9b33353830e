/*
 * Shows picked media as a grid of square tiles in a RecyclerView and adds a trailing add tile
 * while fewer than selectMax items are present. Binding each media tile also picks the file path
 * to display (cut, compressed or original) and records an UploadBean with name, path and type 0
 * for images or 1 for video into uploadlist and namelist, skipping paths already recorded. Those
 * lists fill only as tiles are bound, so callers read getUploadlist or getname after the grid has
 * drawn. A delete tap either goes to the DelCallback or clears the collected data, removes the
 * item and redraws. A tap on the tile opens a PictureSelector preview that depends on the MIME
 * type.
 */
package com.telvivo.other.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvivo.other.R;
import com.telvivo.other.bean.UploadBean;
import com.by.libcommon.utils.CommonUtils;
import com.by.libcommon.utils.GlideUtils;
import com.by.libcommon.utils.MyGlideEngine;
import com.by.libcommon.utils.StatusBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * setList stores the caller's reference rather than a copy, so the built-in delete removes
     * items from the caller's own list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Cap on the media count; once list.size() reaches it, getItemCount drops the add tile.
     * setselectMax and setSelectMax both write it.
     */
    private int selectMax = 9;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Side length in pixels given to every tile image, set once in the constructor.
     */
    private int imgWight = 0;

    public void setselectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * setWebIMg sets it and nothing resets it; it only picks loadThumb over load for paths that
     * start with url.
     */
    private boolean showWebIMg;//是否显示网络图片



    public void setWebIMg() {
        showWebIMg=true;
    }

    public void data() {

    }

    /**
     * One bean per distinct path, added during onBindViewHolder, so it holds only items that have
     * been bound; namelist gets each new bean's name in the same order.
     */
    private List<UploadBean> uploadlist = new ArrayList<>();
    private List<String> namelist = new ArrayList<>();


    /**
     * Prefix that marks media already on the remote side; when CommonUtils reports it empty, every
     * item takes the local-file branch.
     */
    private final String url;
    private Activity context;

    public GridImageAdapter(Activity context, String url, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.url = url;
        // Three tiles per row minus a margin; for example, a 1080 px wide window with dp_22 at 66
        // px gives 1080 / 3 - 66 = 294 px.
        imgWight = StatusBar.getwindowsWight(context) / (3) - (int) context.getResources().getDimension(R.dimen.dp_22);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four items give 5 positions, the last being the add tile; nine items
        // give 9 positions and no add tile.
        if (this.list.size() < selectMax) {
            return this.list.size() + 1;
        } else {
            return this.list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = mInflater.inflate(R.layout.adapter_add_image, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View iv_min_add;
        public ImageView mImg;
        public View ll_del;
        public ImageView videopay;

        public ViewHolder(View view) {
            super(view);
            iv_min_add = view.findViewById(R.id.iv_min_add);
            mImg = (ImageView) view.findViewById(R.id.img);
            ll_del = view.findViewById(R.id.iv_del);
            videopay = (ImageView) view.findViewById(R.id.tv_isvideo);
        }
    }

    /**
     * The add tile sits just after the last media item and exists only when getItemCount counted
     * it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    public List<UploadBean> getUploadlist() {
        return uploadlist;
    }

    /**
     * Joins the names with commas, so names a and b give "a,b"; it returns null, not an empty
     * string, when nothing has been collected.
     */
    public String getname() {
        if (namelist.size() > 0)
            return StringUtils.join(namelist.toArray(), ",");
        return null;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    /**
     * Resets only the collected upload data and dimensions, not list; the next binds refill them.
     */
    public void clearList() {

        uploadlist.clear();
        namelist.clear();
        hight = 0;
        wight = 0;
    }

    /**
     * Height of the most recently bound media item, not of any chosen item; it is 0 after
     * clearList until a media tile binds.
     */
    public int getVideohight() {
        return hight;
    }

    public int getVideowight() {
        return wight;
    }

    private int hight = 0;
    private int wight = 0;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (imgWight != 0) {
            // The cast assumes the img view's parent is a FrameLayout; otherwise it throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.mImg.getLayoutParams();
            layoutParams.width = imgWight;
            layoutParams.height = imgWight;
            viewHolder.mImg.setLayoutParams(layoutParams);
        }
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.iv_min_add.setVisibility(View.VISIBLE);
            viewHolder.mImg.setImageResource(R.drawable.button_write_8);
            // The add tile only tells the listener; adding the media and refreshing the adapter is
            // up to the caller.
            viewHolder.mImg.setOnClickListener(view -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            //默认隐藏此按钮
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.videopay.setVisibility(View.GONE);
        } else {
            viewHolder.iv_min_add.setVisibility(View.GONE);
            // position is below list.size() here, because only the add tile has position == size.
            LocalMedia media = list.get(position);

            //显示删除按钮
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            // With a DelCallback set, the adapter changes nothing itself. Without one, clearList
            // runs first so the removed item's bean does not linger, then the full redraw rebinds
            // the remaining items and rebuilds uploadlist without it.
            viewHolder.ll_del.setOnClickListener(v -> {
                if (delCallback != null)
                    delCallback.del(media);
                else {
                    clearList();
                    list.remove(media);
                    notifyDataSetChanged();
                }
            });
            String path;
            UploadBean bean = new UploadBean();
            if (!CommonUtils.Companion.getInstance().isStringEmpty(url)) {
                if (media.getPath().startsWith(url)) {
                    path = media.getPath();
                    // replace strips every occurrence of url, so prefix p/ and path p/a.jpg give
                    // the name a.jpg.
                    bean.name = media.getPath().replace(url, "");
                    if (media.getMimeType().contains("video")) {
                        bean.type = 1;
                    } else {
                        bean.type = 0;
                    }

                    if (showWebIMg) {
                        GlideUtils.Companion.getInstance().loadThumb(path, viewHolder.mImg);
                    } else {
                        GlideUtils.Companion.getInstance().load(path, viewHolder.mImg);
                    }
                } else {
                    // Shows the cut file when the media is cropped but not compressed, the
                    // compressed file whenever it is compressed, and otherwise the original path.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    if (media.getMimeType().contains("video")) {
                        bean.type = 1;
                        bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), true);
                        viewHolder.videopay.setVisibility(View.VISIBLE);
                    } else {
                        bean.type = 0;
                        bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), false);
                        viewHolder.videopay.setVisibility(View.GONE);
                    }
                    GlideUtils.Companion.getInstance().load(path, viewHolder.mImg);
                }
            } else {
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                if (media.getMimeType().contains("video")) {
                    bean.type = 1;
                    bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), true);
                    viewHolder.videopay.setVisibility(View.VISIBLE);
                } else {
                    bean.type = 0;
                    bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), false);
                    viewHolder.videopay.setVisibility(View.GONE);
                }
                GlideUtils.Companion.getInstance().load(path, viewHolder.mImg);
            }
            // These are overwritten on every bind, so they keep the size of whichever item bound
            // last.
            hight = media.getHeight();
            wight = media.getWidth();
            bean.path = path;
            // The same item is rebound on every scroll and refresh, so beans are keyed by path to
            // avoid duplicates.
            if (!hasUploadPath(path)) {
                namelist.add(bean.name);
                uploadlist.add(bean);
            }
            //itemView 的点击事件
            viewHolder.itemView.setOnClickListener(v -> {
                String mimeType = media.getMimeType();
                if (mimeType.contains("image")) {
                    // The preview opens at position within the whole list, which matches because
                    // the add tile always comes last.
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                            .imageEngine(MyGlideEngine.Companion.getInstance())
                            .openExternalPreview(position, list);
                } else if (mimeType.contains("video")) {
                    // 预览视频
                    PictureSelector.create(context).externalPictureVideo(media.getPath());
                } else if (mimeType.contains("audio")) {
                    // 预览音频
                    PictureSelector.create(context).externalPictureAudio(media.getPath());
                }
            });
        }
    }

    /**
     * Linear scan over the recorded beans; TextUtils.equals also counts two nulls as equal.
     */
    private boolean hasUploadPath(String path) {
        for (UploadBean b : uploadlist) {
            if (TextUtils.equals(path, b.path)) return true;
        }
        return false;
    }

    /**
     * When set, delete taps are handed to the caller instead of the adapter's own removal.
     */
    private DelCallback delCallback;

    public void setDelCallback(DelCallback delCallback) {
        this.delCallback = delCallback;
    }

    public interface DelCallback {
        void del(LocalMedia media);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
