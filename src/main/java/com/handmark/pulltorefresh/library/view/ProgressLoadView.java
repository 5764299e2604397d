/*
 * Draws a looping three-dot loading animation. onLayout splits the width into six slots and
 * computes positions, radius and step sizes. Each onDraw paints the dots, advances one frame and
 * schedules the next redraw, so the view animates itself while attached. In the left-in phase, dot
 * 0 fades in from slot -1 to slot 2 while dots 1 and 2 slide one slot right. In the right-out
 * phase, dot 2 slides from slot 4 to slot 5 while fading out, and then everything resets.
 */
package com.handmark.pulltorefresh.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressLoadView extends View{
	private class Pot{
        static final int Type_Right_Out = 0;
        static final int Type_Left_In = 1;			
        static final int Type_Middle = 2;
		int type;
		int alpha=255;
		float cx=0;
		float cy;
		int radius;
        
		void setCxy(int cy,int radius){
			this.cy = cy;
			this.radius=radius;
		}
	}		
	//宽度等分数
	private static final int fen = 6;
	/**
	 * The frame counts match the step sizes: left-in covers three slots at 3/7 slot per frame,
	 * which is 7 frames, and right-out covers one slot at 1/5 slot per frame, which is 5 frames.
	 */
	private static final int left_in_SchedCount = 7;
	private static final int right_out_SchedCount = 5;
	private static final int left_in_SchedTime = 64;

    private static final int FrameRate = 16;
    private static final int right_out_SchedTime = 70;
	
	private static final int left_in_time = 450;

	private static final int right_out_time = 350;
	
	private Pot[] pots={new Pot(),new Pot(),new Pot()};
	
	private int fw;
	private int cy;

	private int right_out_AlphaStepLength;
	private float right_out_StepLength;

	private float left_in_StepLength;
	
	private float left_in_M_StepLength;
	private int left_in_AlphaStepLength;
	

	private int left_in_end_x;
	
	private int left_in_m1_end_x;
	private int left_in_m2_end_x;
	
	private int right_out_end_x;
	Paint paint=new Paint();
	private final int right_out_M_StepLength = 0;
	public ProgressLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
        
		pots[0].type=Pot.Type_Left_In;			
		pots[1].type=Pot.Type_Middle;
		pots[2].type=Pot.Type_Middle;
		
		paint.setARGB(255, 255, 136, 112);
		paint.setAntiAlias(true);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(invalidateRun);
		isPostInvaling = false;
		super.onDetachedFromWindow();
	}
	private Runnable invalidateRun = new Runnable() {			
		@Override
		public void run() {
			invalidate();
			isPostInvaling = false;
		}
	};
	boolean isPostInvaling = false;
	/**
	 * The flag stops extra redraws from queuing more than one pending runnable. It is cleared when
	 * the runnable runs or the view detaches.
	 */
	private void postInvali(int delay){
		if(isPostInvaling){
			return;
		}
		isPostInvaling = true;
		postDelayed(invalidateRun, delay);
	}
	int oldW,oldH;
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int w=getWidth();
		int h=getHeight();
		// Layout is skipped when the size is unchanged, so repeated layout passes do not restart
		// the animation mid-cycle.
		if(oldW==w && oldH==h){
			return;
		}
		oldW=w;
		oldH=h;
		fw=w/fen;
		cy=h/2;
		// Example: width 600 gives fw 100, and the radius is (100 - 20*2)/2 = 30, which leaves a
		// 20 px gap on each side of a dot.
		int pr = (fw-(fw/5)*2)/2;
		pots[0].type=Pot.Type_Left_In;
		pots[0].cx=getCxForPosition(-1);
		pots[0].alpha=0;
		
		pots[1].type=Pot.Type_Middle;
		left_in_end_x = (int) (pots[1].cx=getCxForPosition(2));
		
		pots[2].type=Pot.Type_Middle;
		left_in_m1_end_x = (int) (pots[2].cx=getCxForPosition(3));
		left_in_m2_end_x = (int) getCxForPosition(4);
		
		pots[1].alpha=pots[2].alpha=255;
		right_out_end_x = (int) getCxForPosition(5);
		//左移step
		left_in_StepLength = (fw*3/7f);
		left_in_M_StepLength = (fw/7f);//中间两个点的左移速度
		
		//向右出step
		right_out_StepLength = (fw/5f);

		//透明步进
		left_in_AlphaStepLength = 36;
		
		// Left-in alpha rises by 36 per frame: 7 × 36 = 252, clamped to at most 255. Right-out
		// alpha falls by 51 per frame: 255 - 5 × 51 reaches 0.
		right_out_AlphaStepLength = 51;
		
		for (Pot pot : pots) {
			pot.setCxy(cy,pr);
		}		
	}
	//得到位置x
	private float getCxForPosition(int position){
		// This uses integer arithmetic for the slot centre. With fw 100, position -1 gives -50,
		// which is off-screen to the left.
		return position*fw+fw/2;
	}	
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);

		for (Pot pot : pots) {
			paint.setAlpha(pot.alpha);
			canvas.drawCircle(pot.cx, pot.cy, pot.radius, paint);
		}
		
		if(pots[0].type==Pot.Type_Left_In){
			// The end check runs before stepping. The frame that clamps dot 0 to slot 2 is drawn
			// once, and then the next frame moves into the right-out layout.
			if(pots[0].cx>=left_in_end_x){
				pots[1].type=Pot.Type_Middle;
				pots[0].type=Pot.Type_Middle;

				pots[0].cx = getCxForPosition(2);
				pots[1].cx = getCxForPosition(3);
				pots[2].cx = getCxForPosition(4);
				pots[2].type=Pot.Type_Right_Out;
				for (Pot pot : pots) {
					pot.alpha=255;
				}
			}else{
				pots[0].alpha += left_in_AlphaStepLength;
				pots[0].alpha = pots[0].alpha <= 255 ?  pots[0].alpha:255;
				
				pots[0].cx+=left_in_StepLength;
				pots[0].cx = (pots[0].cx>left_in_end_x?left_in_end_x:pots[0].cx); 
								
				pots[1].cx+=left_in_M_StepLength;
				pots[2].cx+=left_in_M_StepLength;
				pots[1].cx = (pots[1].cx>left_in_m1_end_x?left_in_m1_end_x:pots[1].cx); 
				pots[2].cx = (pots[2].cx>left_in_m2_end_x?left_in_m2_end_x:pots[2].cx);
				

			}
		}else{//右出
			if( pots[2].type==Pot.Type_Right_Out){
				// Once dot 2 reaches slot 5, it has fully faded. The dots return to the layout
				// from onLayout, with dot 0 transparent at slot -1.
				if(pots[2].cx>=right_out_end_x){
					pots[0].cx=getCxForPosition(-1);
					pots[1].cx=getCxForPosition(2);
					pots[2].cx=getCxForPosition(3);
					pots[0].type=Pot.Type_Left_In;
					pots[1].type=Pot.Type_Middle;
					pots[2].type=Pot.Type_Middle;
					
					for (Pot pot : pots) {
						pot.alpha=255;
					}
					pots[0].alpha=0;
				}else{
					pots[2].cx+=right_out_StepLength;
					pots[2].alpha-=right_out_AlphaStepLength;
					pots[2].alpha = pots[2].alpha <0 ? 0 : pots[2].alpha;
				}
			}
		}			
		// During right-out, dot 0 is Type_Middle, so frames use the 70 ms delay. During left-in,
		// they use 64 ms.
		postInvali(pots[0].type == Pot.Type_Middle ? right_out_SchedTime : left_in_SchedTime);	
		
	}
}
