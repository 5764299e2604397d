/*
 * Lets an activity or fragment get images from a camera capture or an image-chooser app,
 * optionally compresses each one, and hands every result to the subclass through onCompresFinish.
 * The host must forward its onActivityResult calls here; the return value says whether the result
 * was consumed. For the camera, an empty MediaStore row is created as the capture target. On
 * success its file is sent to a crop screen (request code 3), and the cropped bitmap is saved as a
 * JPEG before compression. Compressed outputs are remembered so deleteCacheFile can remove them
 * later.
 */
package com.fendabex.comlib.help;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.si.ExtendsApp;
import com.fendabex.comlib.task.ImageCompression;
import com.fendabex.frame.file.FilePathHelp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageSelectHelp {
    private int REQUEST_CODE_ADDIMAGE;
    private int REQUEST_CODE_ADDCarmen;
    /**
     * Request code for the crop step. The two codes given to the constructor must differ from it
     * and from each other, because onActivityResult tests them in turn.
     */
    private int SELECT_PIC_BY_CUT_PHOTO = 3;
    /**
     * MediaStore Uri the camera writes into. Set by startSelectCarmen, deleted on a non-OK camera
     * result, and nulled once a capture succeeds. Being a single field, it tracks one capture at a
     * time.
     */
    private Uri carmenFileUri;
    private int Max_Choose;
    private Fragment fragment;
    private Activity activity;


    /**
     * When max_w, max_h and quality are all zero or less, compImage reports each source path
     * unchanged as its own target.
     */
    private int max_w = 0;
    private int max_h = 0;
    private int quality = 0;
    /**
     * Created lazily and only appended to; it holds compression target paths for deleteCacheFile.
     */
    private List<String> allNeedDeleteFiles;

    public ImageSelectHelp(Activity activity, int REQUEST_CODE_ADDIMAGE, int REQUEST_CODE_ADDCarmen) {
        this(activity, null, REQUEST_CODE_ADDIMAGE, REQUEST_CODE_ADDCarmen, 0, 0, 0);
    }

    public ImageSelectHelp(Fragment fragment, int REQUEST_CODE_ADDIMAGE, int REQUEST_CODE_ADDCarmen) {
        this(null, fragment, REQUEST_CODE_ADDIMAGE, REQUEST_CODE_ADDCarmen, 0, 0, 0);
    }


    public ImageSelectHelp(Fragment fragment, int REQUEST_CODE_ADDIMAGE, int REQUEST_CODE_ADDCarmen, int max_w, int max_h,
                           int quality) {
        this(null, fragment, REQUEST_CODE_ADDIMAGE, REQUEST_CODE_ADDCarmen, max_w, max_h, quality);
    }

    public ImageSelectHelp(Activity activity, int REQUEST_CODE_ADDIMAGE, int REQUEST_CODE_ADDCarmen, int max_w, int max_h,
                           int quality) {
        this(activity, null, REQUEST_CODE_ADDIMAGE, REQUEST_CODE_ADDCarmen, max_w, max_h, quality);
    }

    /**
     * A non-null fragment overrides the activity argument with fragment.getActivity(), so the
     * fragment should already be attached when this runs.
     */
    public ImageSelectHelp(Activity activity, Fragment fragment, int REQUEST_CODE_ADDIMAGE, int REQUEST_CODE_ADDCarmen, int max_w, int max_h,
                           int quality) {
        this.REQUEST_CODE_ADDIMAGE = REQUEST_CODE_ADDIMAGE;
        this.REQUEST_CODE_ADDCarmen = REQUEST_CODE_ADDCarmen;
        this.activity = activity;
        this.quality = quality;
        this.max_h = max_h;
        this.max_w = max_w;
        this.fragment = fragment;
        if (fragment != null) {
            this.activity = fragment.getActivity();
        }
    }

    /**
     * Shows a two-item list. Item 0 opens the camera and item 1 opens the chooser with the stored
     * Max_Choose limit.
     */
    public void startSelectBoth(int Max_Choos) {
        this.Max_Choose = Max_Choos;
        ViewHelp.showSingleChoiceList(activity, new String[]{"相机", "相册"}, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    startSelectCarmen();
                } else if (which == 1) {
                    startSelectImage(Max_Choose);
                }
            }
        });
    }

    public void startSelectCarmen() {
        // Inserting empty ContentValues creates a placeholder image entry whose Uri becomes the
        // camera's output target.
        carmenFileUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        boolean issuccess;
        if (fragment != null) {
            issuccess = ExtendsApp.startAmeraApp(fragment, carmenFileUri, REQUEST_CODE_ADDCarmen);
        } else {
            issuccess = ExtendsApp.startAmeraApp(activity, carmenFileUri, REQUEST_CODE_ADDCarmen);
        }
        if (!issuccess) {
            ViewHelp.showTips(activity, "你为什么没有相机？");
        }
    }

    public void startSelectImage(int Max_Choose) {
        this.Max_Choose = Max_Choose;
        boolean issuccess;
        if (fragment != null) {
            issuccess = ExtendsApp.startImageChooseApp(fragment, REQUEST_CODE_ADDIMAGE, Max_Choose);
        } else {
            issuccess = ExtendsApp.startImageChooseApp(activity, REQUEST_CODE_ADDIMAGE, Max_Choose);
        }
        if (!issuccess) {
            ViewHelp.showTips(activity, "你的手机为什么应用这么少？");
        }

    }

    /**
     * Returns false for any non-OK result and for request codes it does not own. An OK chooser
     * result returns true even when no image came back.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isok = false;
        if (resultCode != Activity.RESULT_OK) {
            // Removes the placeholder row after a cancelled capture so no empty image entry is
            // left behind.
            if (requestCode == REQUEST_CODE_ADDCarmen && carmenFileUri != null) {
                activity.getContentResolver().delete(carmenFileUri, null, null);
            }
        } else {
            if (requestCode == REQUEST_CODE_ADDIMAGE && data != null) {
                // A multi-select chooser returns paths in the "datas" extra and each gets its
                // position as index, e.g. three picks give indices 0, 1 and 2. A single pick
                // arrives as the data Uri with index 0.
                String[] img_uris = data.getStringArrayExtra("datas");
                if (img_uris != null) {
                    int i = 0;
                    for (String img_uri : img_uris) {
                        compImage(img_uri, i++);
                    }
                } else if (data.getData() != null) {
                    String img_uri = FilePathHelp.uriToFilepath(data.getData(), activity);
                    compImage(img_uri, 0);
                }
                isok = true;
            } else if (requestCode == REQUEST_CODE_ADDCarmen) {
                String img_uri = FilePathHelp.uriToFilepath(carmenFileUri, activity);
                // Cleared here so a later non-OK result for this code does not delete the photo
                // just taken.
                carmenFileUri = null;
                if (fragment != null) {
                    ExtendsApp.startPhotoZoom(fragment, Uri.fromFile(new File(img_uri)), SELECT_PIC_BY_CUT_PHOTO);
                } else {
                    ExtendsApp.startPhotoZoom(activity, Uri.fromFile(new File(img_uri)), SELECT_PIC_BY_CUT_PHOTO);
                }

                isok = true;
            } else if (requestCode == SELECT_PIC_BY_CUT_PHOTO && data != null) {
                setPicToView(data);
                isok = true;
            }
        }


        return isok;
    }

    public final String photoPath = "/ruiyuimg/";

    private void setPicToView(Intent picdata) {

        Bundle extras = picdata.getExtras();
        if (extras != null) {

            Bitmap photo = extras.getParcelable("data");
            saveImage(photo);
        }
    }

    private File photoFile;
    private String picPath;
    private Boolean isEdit = false;

    /**
     * Encodes the bitmap as JPEG at quality 100 into a timestamp-named file. The file sits under
     * ruiyuimg on external storage when it is mounted, otherwise under the app files dir. If any
     * step throws, the trace is printed and onCompresFinish is not called for this image.
     */
    private void saveImage(Bitmap photo) {
        ByteArrayOutputStream baos = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] photodata = baos.toByteArray();
            String picName = System.currentTimeMillis() + ".jpg";

            File pathfile;
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                pathfile = new File(Environment.getExternalStorageDirectory(),
                        "ruiyuimg");
            } else {
                pathfile = new File(activity.getFilesDir(), "ruiyuimg");
            }

            // mkdir creates only the last path level, which is enough because both parent
            // directories come from the system.
            if (!pathfile.exists() || !pathfile.isDirectory())
                pathfile.mkdir();

            photoFile = new File(pathfile, picName);
            if (!photoFile.exists()) {
                photoFile.createNewFile();
            }
            fos = new FileOutputStream(photoFile);
            bos = new BufferedOutputStream(fos);
            bos.write(photodata);
            bos.flush();
            picPath = photoFile.getAbsolutePath();
            compImage(picPath, 0);

        } catch (Exception e) {
            isEdit = false;
            e.printStackTrace();
        } finally {
            // Each stream is closed separately so that a failure closing one still lets the others
            // close.
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * With no limits set, the result is reported at once. Otherwise the compression writes a
     * randomly named .jpeg inside getDirForCompresSave(), and its onFinish records the target for
     * deletion, on success or failure, before reporting it.
     */
    private void compImage(String img_uri, final int index) {
        String directory = getDirForCompresSave();
        if (max_w <= 0 && max_h <= 0 && quality <= 0) {
            onCompresFinish(true, img_uri, img_uri, index);
        } else {
            new ImageCompression() {
                @Override
                protected void onFinish(boolean isSuccess, String source, String target) {
                    if (allNeedDeleteFiles == null) {
                        allNeedDeleteFiles = new ArrayList<>();
                    }
                    allNeedDeleteFiles.add(target);
                    onCompresFinish(isSuccess, source, target, index);
                }
            }.compression(activity, img_uri, directory + FilePathHelp.GetRandomFileName(directory, ".jpeg"), max_w, max_h, quality);
        }
    }

    /**
     * Subclasses may override this to choose where compressed copies are written.
     */
    protected String getDirForCompresSave() {
        return Config.getImageFileCache(activity);
    }

    /**
     * Called once per image, with index giving its position in the batch.
     */
    protected abstract void onCompresFinish(boolean isSuccess, String source, String target, int index);

    /**
     * Deletes every recorded compressed file through DeleteTask. The list is not emptied, so a
     * later call passes earlier paths again.
     */
    public void deleteCacheFile() {
        if (allNeedDeleteFiles != null) {
            String[] fs = allNeedDeleteFiles.toArray(new String[allNeedDeleteFiles.size()]);
            new DeleteTask(activity).execTask(fs);
        }
    }
}
