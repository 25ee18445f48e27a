/*
 * Lets the user drag rectangles over an inflated layout to set a detection region and up to four
 * mask regions of a PersonBean.DataBean, and paints them on top of the children. Each region is
 * kept as fractions (x, y, w, h) of mScreenWidth and mScreenHeight, so onTouch divides touch
 * coordinates by those sizes and drawRectByPersonRegion multiplies them back. mDetectType picks
 * which region a drag edits and which colours dispatchDraw uses, and each finished mask drag
 * advances it to the next mask. detectPersonChObj must be set before touches, clearAllPoint or
 * selectAllPoint, and startDraw must run before touches are taken.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PointParam;
import com.galrafen.yun.util.ScreenUtil;

public class MyDrawView2 extends RelativeLayout implements View.OnTouchListener {

    private Path myPath;
    private Path maskPath;
    private Paint myPaint;
    View mDrawView;
    /**
     * 0 edits the detection region and 1 to 4 edit mask regions 0 to 3; above 4, touches are
     * ignored.
     */
    int mDetectType = 0;
    int mScreenWidth = 0;
    int mScreenHeight = 0;

    public boolean mStartDrawFlag = false;
    public boolean mClearClickFlag = false;

    /**
     * (0, 0) marks that no drag has started yet, so a press exactly at the origin counts as no
     * start.
     */
    PointParam startPoint = new PointParam(0, 0);
    PointParam endPoint = new PointParam(0, 0);

    public PersonBean.DataBean detectPersonChObj = null;

    public void selectAllPoint()
    {
        // Requires detectPersonChObj to be set; the whole-view rectangle is x 0, y 0, w 1, h 1 in
        // fractions.
        selectAllPoint( detectPersonChObj.getDetectRegion() );

        invalidate();
    }

    public void selectAllPoint( PersonBean.DataBean.DetectRegionBean detectRegionBean )
    {
        if ( detectRegionBean != null )
        {
            detectRegionBean.setX( 0 );
            detectRegionBean.setY( 0 );
            detectRegionBean.setW( 1 );
            detectRegionBean.setH( 1 );
        }
    }

    public void clearAllPoint()
    {
        mClearClickFlag = true;

        // Zero width makes drawRectByPersonRegion skip each region, so after the redraw nothing is
        // outlined.
        clearPoint( detectPersonChObj.getDetectRegion() );
        clearPoint( detectPersonChObj.getMaskRegion0() );
        clearPoint( detectPersonChObj.getMaskRegion1() );
        clearPoint( detectPersonChObj.getMaskRegion2() );
        clearPoint( detectPersonChObj.getMaskRegion3() );

        invalidate();
    }

    public void clearPoint( PersonBean.DataBean.DetectRegionBean detectRegionBean )
    {
        if ( detectRegionBean != null )
        {
            detectRegionBean.setX( 0 );
            detectRegionBean.setY( 0 );
            detectRegionBean.setW( 0 );
            detectRegionBean.setH( 0 );
        }
    }

    public MyDrawView2(Context context) {
        super(context);
        initView(context);
    }

    public MyDrawView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Runs after the children are drawn, so the outlines appear above them. With mDetectType 0
        // the detection region is red and drawn last, on top of the green masks; otherwise the
        // colours swap.
        super.dispatchDraw(canvas);

        if ( detectPersonChObj == null )
        {
            return;
        }

        if ( mDetectType == 0 )
        {
            drawRectByPersonRegion( detectPersonChObj.getMaskRegion0() , canvas, Color.GREEN, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion1() , canvas, Color.GREEN, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion2() , canvas, Color.GREEN, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion3() , canvas, Color.GREEN, 1 );


            drawRectByPersonRegion( detectPersonChObj.getDetectRegion() , canvas, Color.RED, 0 );
        }
        else
        {
            drawRectByPersonRegion( detectPersonChObj.getDetectRegion() , canvas, Color.GREEN, 0 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion0() , canvas, Color.RED, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion1() , canvas, Color.RED, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion2() , canvas, Color.RED, 1 );

            drawRectByPersonRegion( detectPersonChObj.getMaskRegion3() , canvas, Color.RED, 1 );
        }
    }

    public void drawRectByPersonRegion( PersonBean.DataBean.DetectRegionBean detectRegionBean, Canvas canvas , int iColor, int iDrawType )
    {
        // Only the width fraction is tested, so a region with W 0, or a zero view size, is skipped
        // whatever its H. A negative W, as left by a drag up or left, still draws.
        if ( detectRegionBean.getW() * mScreenWidth == 0 || detectRegionBean.getW() * mScreenHeight == 0 )
        {
            return;
        }

        // Corners are fractions scaled back to view coordinates: x 0.25, y 0.1, w 0.5, h 0.2 on a
        // 1080 by 900 view give (270, 90), (810, 90), (810, 270) and (270, 270).
        PointParam pointLeft = new PointParam( detectRegionBean.getX() * mScreenWidth, detectRegionBean.getY() * mScreenHeight ) ;
        PointParam pointRight = new PointParam( ( detectRegionBean.getX() + detectRegionBean.getW() ) * mScreenWidth, detectRegionBean.getY() * mScreenHeight ) ;

        PointParam pointLeftDown = new PointParam( detectRegionBean.getX() * mScreenWidth, ( detectRegionBean.getY() + detectRegionBean.getH() ) * mScreenHeight ) ;
        PointParam pointRightDown = new PointParam( ( detectRegionBean.getX() + detectRegionBean.getW() ) * mScreenWidth, ( detectRegionBean.getY() + detectRegionBean.getH() ) * mScreenHeight ) ;

        myPaint.setColor( iColor );
        myPaint.setStrokeWidth( 5f );

        if ( iDrawType == 0 )
        {
            // The detect region goes into myPath and the masks into maskPath. myPath is reset here
            // before its outline is built; maskPath is appended to, not reset, here; touch
            // handling, onClear and setWH reset or replace it.
            myPath.reset();
            myPath.moveTo( pointLeft.x, pointLeft.y );
            myPath.lineTo( pointRight.x, pointRight.y );
            myPath.lineTo( pointRightDown.x, pointRightDown.y );
            myPath.lineTo( pointLeftDown.x, pointLeftDown.y );
            myPath.lineTo( pointLeft.x, pointLeft.y );
            canvas.drawPath( myPath, myPaint );
        }
        else
        {
            // All masks share maskPath, so each drawPath also repeats the masks added before it in
            // the same draw, in the same colour.
            maskPath.moveTo( pointLeft.x, pointLeft.y ); // 此点为多边形的起点
            maskPath.lineTo( pointRight.x, pointRight.y );
            maskPath.lineTo( pointRightDown.x, pointRightDown.y );
            maskPath.lineTo( pointLeftDown.x, pointLeftDown.y );
            maskPath.lineTo( pointLeft.x, pointLeft.y );
            canvas.drawPath( maskPath, myPaint );
        }
    }

    public PersonBean.DataBean getDetectPersonChObj() {
        return detectPersonChObj;
    }

    public int getDetectType() {
        return mDetectType;
    }

    /**
     * Returns the top-left corner of the rectangle spanned by the two points. When one point is at
     * or above-left of the other, that same object is returned, not a copy. Otherwise a new point
     * takes the smaller x and the smaller y, so (300, 100) and (100, 400) give (100, 100).
     */
    public PointParam getLeftPointFrom( PointParam onePoint, PointParam twoPoint )
    {
        PointParam retParam = null;

        if ( onePoint.x <= twoPoint.x && onePoint.y <= twoPoint.y )
        {
            retParam = onePoint;
        }
        else if ( onePoint.x >= twoPoint.x && onePoint.y >= twoPoint.y )
        {
            retParam = twoPoint;
        }
        else
        {
            retParam = new PointParam( 0, 0 );
        }

        if ( onePoint.x >= twoPoint.x && onePoint.y <= twoPoint.y )
        {
            retParam.x = twoPoint.x;
            retParam.y = onePoint.y;
        }

        if ( onePoint.x <= twoPoint.x && onePoint.y >= twoPoint.y )
        {
            retParam.x = onePoint.x;
            retParam.y = twoPoint.y;
        }

        return retParam;
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root adds the layout to this view; touches are taken from the
        // mydraw_view2 child, not from this layout.
        mDrawView = inflater.inflate(R.layout.view_mydraw2, this ).findViewById(R.id.mydraw_view2);
        mDrawView.setOnTouchListener( this );

        myPaint = new Paint();
        myPath = new Path();
        maskPath = new Path();

        myPaint.setColor(Color.RED);
        myPaint.setStrokeWidth(5f);
        myPaint.setStyle(Paint.Style.STROKE);

        mScreenWidth = ScreenUtil.getSrceenWidth(context);
        // Height starts at the fixed value 900, and width at the screen width, until setWH
        // replaces both.
        mScreenHeight = 900;
    }

    public void onClear() {
        // Only the cached outline paths are dropped; region values stay, so the next draw rebuilds
        // the same rectangles.
        myPath = null;
        myPath = new Path();

        maskPath = null;
        maskPath = new Path();

        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the event unconsumed, both before startDraw and after the fourth
        // mask has advanced mDetectType to 5.
        if ( mStartDrawFlag == false )
        {
            return false;
        }

        if ( mDetectType > 4 )
        {
            return false;
        }

        switch (event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                PointParam newPoint1 = new PointParam(event.getX(), event.getY());
                // A press keeps an earlier start point that was never reset, so only the first
                // press after a reset fixes the corner.
                if ( startPoint.getX() == 0 && startPoint.getY() == 0 )
                {
                    startPoint = newPoint1;
                }
                break;
            case MotionEvent.ACTION_UP:
                endPoint = new PointParam(event.getX(), event.getY());

                PersonBean.DataBean.DetectRegionBean detectChObj = null;

                if ( mDetectType == 0 )
                {
                    detectChObj = detectPersonChObj.getDetectRegion();
                }
                else if ( mDetectType == 1 )
                {
                    detectChObj = detectPersonChObj.getMaskRegion0();
                }
                else if ( mDetectType == 2 )
                {
                    detectChObj = detectPersonChObj.getMaskRegion1();
                }
                else if ( mDetectType == 3 )
                {
                    detectChObj = detectPersonChObj.getMaskRegion2();
                }
                else if ( mDetectType == 4 )
                {
                    detectChObj = detectPersonChObj.getMaskRegion3();
                }

                // fRectTop holds the unsigned width fraction and fRectBottom the height fraction.
                // A drag from (300, 100) to (100, 400) on 1080 by 900 gives about 0.185 and 0.333.
                float fRectTop = Math.abs( event.getX() - startPoint.getX() ) / mScreenWidth;
                float fRectBottom = Math.abs( event.getY() - startPoint.getY() ) / mScreenHeight;

                // A tap, or a purely horizontal or vertical drag, leaves a zero side; the region
                // is left unchanged and the start point is reset.
                if ( fRectTop == 0 || fRectBottom == 0 )
                {
                    startPoint.setX( 0 );
                    startPoint.setY( 0 );
                    return true;
                }

                PointParam newPoint = new PointParam( event.getX(), event.getY() );
                // The stored origin is the top-left corner, so the region has positive size
                // whichever way the finger moved; in the example above, x is 100 / 1080 and y is
                // 100 / 900.
                PointParam leftPoint = getLeftPointFrom( startPoint, newPoint );

                detectChObj.setX( leftPoint.x / mScreenWidth );
                detectChObj.setY( leftPoint.y / mScreenHeight );
                detectChObj.setW( fRectTop );
                detectChObj.setH( fRectBottom );

                // Each finished mask moves on to the next mask; the detection region stays
                // selected, so a new drag replaces it.
                if ( mDetectType > 0 )
                {
                    mDetectType++;
                }
                startPoint.setX( 0 );
                startPoint.setY( 0 );
                endPoint.setX( 0 );
                endPoint.setY( 0 );

                if ( mDetectType == 0 )
                {
                    myPath.reset();
                }
                else
                {
                    maskPath.reset();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                endPoint = new PointParam(event.getX(), event.getY());

                PersonBean.DataBean.DetectRegionBean detectChObj1 = null;

                if ( mDetectType == 0 )
                {
                    detectChObj1 = detectPersonChObj.getDetectRegion();
                }
                else if ( mDetectType == 1 )
                {
                    detectChObj1 = detectPersonChObj.getMaskRegion0();
                }
                else if ( mDetectType == 2 )
                {
                    detectChObj1 = detectPersonChObj.getMaskRegion1();
                }
                else if ( mDetectType == 3 )
                {
                    detectChObj1 = detectPersonChObj.getMaskRegion2();
                }
                else if ( mDetectType == 4 )
                {
                    detectChObj1 = detectPersonChObj.getMaskRegion3();
                }

                // While moving, the signed offset from the start is stored as it is, so dragging
                // up or left gives a negative W or H until ACTION_UP sorts the corners.
                detectChObj1.setX( startPoint.getX() / mScreenWidth );
                detectChObj1.setY( startPoint.getY() / mScreenHeight );
                detectChObj1.setW( ( event.getX() - startPoint.getX() ) / mScreenWidth );
                detectChObj1.setH( ( event.getY() - startPoint.getY() ) / mScreenHeight );

                if ( mDetectType == 0 )
                {
                    myPath.reset();
                }
                else
                {
                    maskPath.reset();
                }
                invalidate();
                break;
            default:
                // Other actions are consumed without any change.
                return true;
        }

        return true;
    }

    public void setDetectPersonChObj(PersonBean.DataBean p )
    {
        detectPersonChObj = p;

        invalidate();
    }

    public void setDetectType( int detectType )
    {
        // No redraw here; the new colours show at the next invalidate.
        mDetectType = detectType;
    }

    /**
     * Regions are fractions, so new sizes rescale them; fresh paths drop outlines built at the old
     * size.
     */
    public void setWH( int w, int h )
    {
        mScreenWidth = w;
        mScreenHeight = h;

        myPath = null;
        myPath = new Path();
        maskPath = null;
        maskPath = new Path();

        invalidate();
    }

    public void startDraw()
    {
        // Touches are ignored until this sets the flag.
        mStartDrawFlag = true;

        myPaint.setColor(Color.RED);

        onClear();
    }
}
