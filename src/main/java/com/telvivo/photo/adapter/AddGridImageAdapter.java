/*
 * Feeds a RecyclerView grid of picked images and videos that ends with an "add" tile while fewer
 * than selectMax items are shown. As each media cell is bound, it picks the path to display (crop,
 * compress, original or remote URL) and loads it with Glide. It also records an UploadBean for
 * that path into uploadlist and namelist, skipping paths already recorded. Callers set the list
 * with setList or getList, then read getUploadlist, getname and the last bound video size.
 * Deleting removes the item and resets those records, so the next bind rebuilds them.
 */
package com.telvivo.photo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvivo.photo.R;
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

public class AddGridImageAdapter extends RecyclerView.Adapter<AddGridImageAdapter.ViewHolder> {
    /**
     * View type of the trailing add tile, returned only for the position just past the last media
     * item.
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * View type of every cell that shows an entry of list.
     */
    public static final int TYPE_PICTURE = 2;
    private DelCallback delCallback;
    private boolean showWebIMg;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on media items; when list reaches this size the add tile disappears.
     */
    private int selectMax = 9;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Side length in pixels for each thumbnail; when it is 0, onBindViewHolder keeps the layout's
     * own size.
     */
    private int imgWight = 0;
    /**
     * Base address that marks a media path as already remote. When it is empty, every path is
     * treated as local.
     */
    private final String url;
    /**
     * Upload records collected while cells are bound, one per distinct path; namelist holds the
     * matching names in the same order.
     */
    private ArrayList<UploadBean> uploadlist = new ArrayList<>();
    private List<String> namelist = new ArrayList<>();
    /**
     * Height and width of the most recently bound media item, not of any particular video.
     */
    private int hight = 0;
    private int wight = 0;
private Activity context;
    public AddGridImageAdapter(Activity context,String url,onAddPicClickListener mOnAddPicClickListener) {
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.url=url;
        // Fits four cells per screen row, less a margin. For example, a 1080 px wide window with
        // dp_16 resolving to 48 px gives 1080 / 4 - 48 = 222 px.
        imgWight = StatusBar.getwindowsWight(context) / 4 - (int) context.getResources().getDimension(R.dimen.dp_16);
    }
/**
 * Same effect as setSelectMax; either can be called.
 */
public void setselectMax(int selectMax){
    this.selectMax=selectMax;
}
    /**
     * Makes remote media load through loadThumb instead of load. It is only read for paths that
     * start with url.
     */
    public void setWebIMg(){
        showWebIMg=true;
    }
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here; call
     * notifyDataSetChanged after changing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Adds one row for the add tile while below the limit. With selectMax 9, three items give 4
     * rows, and nine items give 9 rows with no add tile.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_photo_add_image,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View iv_min_add;
        public ImageView mImg;
        public View ll_del;
        public ImageView videopay;

        public ViewHolder(View view) {
            super(view);
            iv_min_add = view.findViewById(R.id.iv_min_add);
            mImg = (ImageView) view.findViewById(R.id.img);
            ll_del =  view.findViewById(R.id.iv_del);
            videopay = (ImageView) view.findViewById(R.id.tv_isvideo);
        }
    }

    /**
     * The add tile always sits at index list.size(), right after the last media item.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    public ArrayList<UploadBean> getUploadlist() {
        return uploadlist;
    }

    /**
     * Joins the recorded names with commas, for example two names give "a,b"; returns null rather
     * than an empty string when nothing has been recorded.
     */
    public String getname() {
        if (namelist.size() > 0) {
            return StringUtils.join(namelist.toArray(), ",");
        } else {
            return null;
        }
    }
    public List<LocalMedia> getList(){
        return  list;
    }
    /**
     * Forgets the upload records and size but leaves list untouched. Cells must be bound again
     * before getUploadlist or getname reflect the current items.
     */
    public void clearList(){
        uploadlist.clear();
        namelist.clear();
        hight=0;
        wight=0;
    }
public int getVideohight(){
        return hight;
}
public int getVideowight(){
    return wight;
}
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (imgWight != 0) {
            FrameLayout.LayoutParams para1 = (FrameLayout.LayoutParams) holder.mImg.getLayoutParams();
            para1.height = imgWight;
            para1.width = imgWight;
            holder.mImg.setLayoutParams(para1);
        }

        // The add tile shows the plus icon, forwards taps to the listener and hides the delete and
        // video markers, which a recycled holder may still show.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.iv_min_add.setVisibility(View.VISIBLE);

            holder.mImg.setImageResource(R.drawable.button_write_8);
            holder.mImg.setOnClickListener((v)->{
                    mOnAddPicClickListener.onAddPicClick();
            });
            holder.ll_del.setVisibility(View.INVISIBLE);
            holder.videopay.setVisibility(View.GONE);
        } else {
            holder.iv_min_add.setVisibility(View.GONE);
            LocalMedia media = list.get(position);
            holder.ll_del.setVisibility(View.VISIBLE);
            // With a DelCallback set, removal is left to the caller. Without one, the records are
            // cleared before the item is removed, so the full rebind triggered by
            // notifyDataSetChanged rebuilds them without the deleted path.
            holder.ll_del.setOnClickListener((v)->{
                    if (delCallback!=null){
                        delCallback.del(media);
                    }else{
                        clearList();
                        list.remove(media);
                        notifyDataSetChanged();
                    }
            });
            UploadBean bean = new UploadBean();
            String path;

            // With no remote base address, the file to show is the cropped file if only cropped,
            // the compressed file if compressed, otherwise the original path.
            if (CommonUtils.Companion.getInstance().isStringEmpty(url)){
                //判断是否裁剪
                if (media.isCut() && !media.isCompressed()) {
                    //裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    //原图
                    path = media.getPath();
                }
                // The MIME type decides both the bean type (1 for video, 0 otherwise) and whether
                // the video marker is shown; getImgName gets a flag for the video case.
                if (media.getMimeType().contains("video")) {
                    bean.type = 1;
                    bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), true);
                    holder.videopay.setVisibility(View.VISIBLE);
                } else {
                    bean.type = 0;
                    bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), false);
                    holder.videopay.setVisibility(View.GONE);
                }
                GlideUtils.Companion.getInstance().load(path,holder.mImg);
            }else{
                // A path starting with url is treated as already uploaded. Its name is the path
                // with every occurrence of url removed, for example url + "x.jpg" gives "x.jpg".
                if (media.getPath().startsWith(url)) {
                    //网络路径
                    path = media.getPath();
                    bean.name=media.getPath().replace(url,"");
                    if (media.getMimeType().contains("video")){
                        bean.type=1;
                    }else{
                        bean.type=0;
                    }
                    // Only remote items can switch to thumbnail loading; local files always use
                    // load.
                    if (showWebIMg){
                        GlideUtils.Companion.getInstance().loadThumb(path,holder.mImg);
                    }else{
                        GlideUtils.Companion.getInstance().load(path,holder.mImg);
                    }

                } else {
                    //本地路径
                    if (media.isCut() && !media.isCompressed()) {
                        //裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        //原图
                        path = media.getPath();
                    }
                    if (media.getMimeType().contains("video")) {
                        bean.type = 1;
                        bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), true);
                        holder.videopay.setVisibility(View.VISIBLE);
                    } else {
                        bean.type = 0;
                        bean.name = CommonUtils.Companion.getInstance().getImgName(new File(path), false);
                        holder.videopay.setVisibility(View.GONE);
                    }
                    GlideUtils.Companion.getInstance().load(path,holder.mImg);
                }
            }
            // Overwritten on every media bind, so getVideohight and getVideowight report whichever
            // item was bound last.
            hight=media.getHeight();
            wight=media.getWidth();
            bean.path = path;
            // Binding runs again on scroll and on refresh; the path check keeps one record per
            // path, so a cell bound twice is counted once.
            if (!hasUploadPath(path)) {
                namelist.add(bean.name);
                uploadlist.add(bean);
            }
            // Images open a full-screen preview starting at this position within list; videos and
            // audio play from the original path. Other MIME types do nothing.
            holder.itemView.setOnClickListener((v)->{
            String mimeType = media.getMimeType();
                if (mimeType.contains("image")) {
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                            .imageEngine(MyGlideEngine.Companion.getInstance())
                            .openExternalPreview(position,list);
                } else if (mimeType.contains("video")) {
                    PictureSelector.create(context).externalPictureVideo(media.getPath());
                } else if (mimeType.contains("audio")) {
                    PictureSelector.create(context).externalPictureAudio(media.getPath());
                }

            });
        }
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Linear scan comparing paths with TextUtils.equals, so the cost grows with the number of
     * records.
     */
    private boolean hasUploadPath(String path) {
        for (UploadBean b : uploadlist) {
            if (TextUtils.equals(path, b.path)) return true;
        }
        return false;
    }

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Once set, the delete button only reports the item; removing it from list and refreshing
     * become the caller's job.
     */
    public void setDelCallback(DelCallback delCallback) {
        this.delCallback = delCallback;
    }

    public interface DelCallback {
        void del(LocalMedia media);
    }
}
