/*
 * Click listener that tells single clicks from double clicks. The first click stamps lastTime and
 * schedules singleClick 300 ms later on the main looper. A second click before then cancels that
 * pending callback and calls doubleClick instead. Both callbacks reset lastTime to 0, which marks
 * that no click is pending.
 */
package com.galrafen.yun.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class DoubleClick implements View.OnClickListener {

    int clickCount = 0;
    final int time = 300;
    long lastTime = 0;
    DoubleClickInterface click=null;
    Handler handler = new Handler(Looper.getMainLooper()){

    };

    public DoubleClick(DoubleClickInterface click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        if(lastTime==0){
            lastTime=System.currentTimeMillis();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(click!=null){
                        lastTime=0;
                        click.singleClick(v);
                    }
                }
            },time);
        }else{
            // Clears every pending callback on this handler, which here is only the scheduled
            // single click.
            handler.removeCallbacksAndMessages(null);
            if(click!=null){
                lastTime=0;
                click.doubleClick(v);
            }
        }
    }


    public interface DoubleClickInterface{
        void singleClick(View v);
        void doubleClick(View v);
    }
}
