package com.elnorel.drasat_p2t2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the PDF asset named under "keyName", each page rendered to a bitmap, in a scrolling
 * column. A file that can't be read is only logged and the screen stays empty.
 */
public class PdfView_Frag extends Fragment {


    View v;

    LinearLayout pdf_pages;

    public PdfView_Frag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_pdf_view_, container, false);
        pdf_pages = v.findViewById(R.id.pdf_pages);
        PDFBoxResourceLoader.init(getContext());
        try (InputStream in = getContext().getAssets().open(getArguments().getString("keyName"));
             PDDocument document = PDDocument.load(in)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i));
                pdf_pages.addView(page);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return v;
    }

}// Class.
