/*
 * Downloads the PDF whose URL the intent carries and shows every page, top to bottom, as a
 * full-width image. LongOperation fetches it into the cache on a worker thread while the progress
 * dialog shows, then renders the pages on the main thread once the download ends.
 */
package com.allelia.kcmtc.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.allelia.kcmtc.R;
import com.allelia.kcmtc.util.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IMDoothanDetails extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.imdoothan_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getIntent().getStringExtra("news_title"));
        // IMDoothanAdapter opens this screen only for a non-empty pdf_url.
        new LongOperation().execute(getIntent().getStringExtra("pdf_url"));
    }

    // Downloads the PDF into the cache off the UI thread, then shows each page as an image
    private class LongOperation extends AsyncTask<String, Void, File> {

        @Override
        protected void onPreExecute() {
            ShowDialog(true);
        }

        @Override
        protected File doInBackground(String... params) {
            // The same cache file is reused, so each download overwrites the last.
            File file = new File(getCacheDir(), "imdoothan.pdf");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(params[0]).build()).execute();
                 FileOutputStream out = new FileOutputStream(file)) {
                // The whole body is read into memory before writing; an HTTP error status raises
                // no IOException, so its body is written too and then fails to open as a PDF.
                out.write(response.body().bytes());
                return file;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            ShowDialog(false);
            LinearLayout pages = findViewById(R.id.pdf_pages);
            int width = getResources().getDisplayMetrics().widthPixels;
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // Height keeps the page's aspect ratio in whole pixels: a 612 × 792 page at
                    // 1080 px wide gives 1080 × 792 / 612 = 1397.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // Rendering draws onto the bitmap as it is, so it is filled white first to
                    // give pages a background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // PdfRenderer allows only one open page at a time, so each is closed before
                    // the next is opened.
                    page.close();
                    ImageView image = new ImageView(context);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            } catch (Exception e) {
                // No file (the download failed) or one that is no PDF
                Toast.makeText(context, "Unable to open the Pdf", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
