package com.valtario.lib.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.gamefrog.cookingcrazepizzaburger.R;

import org.cocos2dx.cpp.AppActivity;

public class MoreActivity extends  AppCompatActivity implements MoreAppAdapter.Callback{

    private static final String TAG_NAME = "MoreActivity";
    RecyclerView recyclerView;

    MoreAppAdapter adapter;
    Toolbar  toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide views with the ids toolbar and recycler_view, or the
        // findViewById results below are null.
        setContentView(R.layout.content_more);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("More Apps");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the shared static list itself, and this activity as Callback so that
        // row taps reach show.
        adapter = new MoreAppAdapter(getApplicationContext(),AppActivity.moreAppsList,this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        recyclerView.setAdapter(adapter);
        // When the list is empty no refresh is requested and the screen stays blank.
        if (!AppActivity.moreAppsList.isEmpty())
        {
            adapter.notifyDataSetChanged();
            Log.d(TAG_NAME, "onCreate: ");


        }

    }

    @Override
    public void show(int pos, Items item) {

        String appPackageName = item.getLink();
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+appPackageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

}
