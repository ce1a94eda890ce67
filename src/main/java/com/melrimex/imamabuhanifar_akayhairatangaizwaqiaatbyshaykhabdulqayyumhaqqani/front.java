/*
 * Start screen whose btn2 opens PDFActivity with the fixed asset name "ImamAbuHanifar.pdf" as the
 * "pdfName" extra. The action bar shows an up button, and choosing any options item closes this
 * screen.
 */
package com.melrimex.imamabuhanifar_akayhairatangaizwaqiaatbyshaykhabdulqayyumhaqqani;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class front extends AppCompatActivity {

    Button btn2;
    String sendPDF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This name is both the asset PDFActivity loads and the prefix of its saved-page
                // preference file and key.
                sendPDF  = "ImamAbuHanifar.pdf";
                Intent intent = new Intent(front.this, PDFActivity.class);
                intent.putExtra("pdfName", sendPDF);
                startActivity(intent);
            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item ID is read but not checked, so every options item, up included, finishes the
        // activity.
        item.getItemId();
        finish();

        return super.onOptionsItemSelected(item);
    }

}
