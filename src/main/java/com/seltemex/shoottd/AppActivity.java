/*
 * Hosts the Cocos2d-x game surface and connects game-side calls to payment, exit prompts, a wait
 * dialog and analytics. The constructor stores itself in a static field so getInstance gives other
 * code a handle. onCreate builds two handlers. myHandler turns exit and wait-dialog messages into
 * exit() and showWaitDialog() calls. paySdkHandler receives payment results: buyItem calls
 * bXTelecomSdk.callPay, and the reply is either forwarded to pay or reported to
 * JniTestHelper.buyItemCallBack with the widgetName that buyItem saved. The analytics wrappers
 * forward to umGameSdk only once it exists, and "OnlineTimeTotal" is begun in onCreate and ended
 * in onDestroy.
 */
package com.seltemex.shoottd;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import baxa.pay.BXPayData;
import baxa.umGame.BXUmGameSdk;

import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.HashMap;

import jni.JniTestHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import pay.mi.BXTelecomSdk;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Message code on myHandler for showing the wait dialog; setTouchUnEable removes it from the
	 * queue, so a show that has not yet run can be cancelled.
	 */
	private final static int H_SHOW_WAIT = 1;
	private Handler handler;
	/**
	 * The wait dialog currently shown, or null; showWaitDialog replaces it and setTouchUnEable
	 * dismisses and clears it.
	 */
	private ProgressDialog mpd = null;
	/**
	 * Item id of the latest purchase; the pay result cases hand it back to the game, so it must
	 * still name the item being paid for when the result message arrives.
	 */
	public String widgetName = null;
	
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String CP_ID = "YOUR_CP_ID";
	
	/**
	 * openSound returns this flag; no method in this class assigns it, so it stays true.
	 */
	private static boolean isSound = true;
	
	private final static boolean IS_ADD_PAY = false;
	public static final int PAY_CODE_BUY_GAME = 0;
	HashMap<String, String> payParams = new HashMap<String, String>();
	/**
	 * Message code on myHandler that triggers exit(); it is 0, distinct from H_SHOW_WAIT (1),
	 * because both are dispatched by the same switch.
	 */
	private static final int MY_EXIT_APP = 0;	// 退出游戏
	
	private BXTelecomSdk bXTelecomSdk;
	private BXUmGameSdk umGameSdk;
	
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
       Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
	
	private static AppActivity instance;
	
	/**
	 * Every construction overwrites the static handle, so getInstance returns the most recently
	 * created activity, or null before any exists.
	 */
	public AppActivity(){
		instance = this ;
	}
	public static AppActivity getInstance() {
		return instance;
	}
	
	private Handler myHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A Handler built without a looper binds to the thread running onCreate, so messages sent
		// from any thread run exit() and showWaitDialog() there.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				System.out.println("msg.what="+msg.what);
				switch (msg.what) {
				case MY_EXIT_APP:
					instance.exit();
					break;
				case H_SHOW_WAIT:
					instance.showWaitDialog();
					break;
				}
			}
		};
		// The analytics SDK must exist before umGameOnEventBegin runs, because the wrapper does
		// nothing while umGameSdk is null and the start of OnlineTimeTotal would be lost.
		umGameSdk = new BXUmGameSdk( this );
		umGameOnEventBegin("OnlineTimeTotal");
		// msg.obj is cast to BXPayData before the switch, so every message sent here must carry a
		// BXPayData or null. Code 14050 forwards the data to pay; 14051 reports 0 (success); 14052
		// and 14053 report -1 (cancelled or failed).
		Handler paySdkHandler = new Handler(){
			public void handleMessage(Message msg) {
				BXPayData data = (BXPayData) msg.obj;
				switch (msg.what) {
				case 14050:
					 System.out.println("Unicom ==========paySdkHandler");
					 bXTelecomSdk.pay(data);
					break;
				case 14051:
					JniTestHelper.buyItemCallBack(widgetName, 0);
					Toast.makeText(AppActivity.instance, "支付成功", Toast.LENGTH_SHORT).show();
					break;
				case 14052:
					JniTestHelper.buyItemCallBack(widgetName, -1);
					Toast.makeText(AppActivity.instance, "取消支付", Toast.LENGTH_SHORT).show();
					break;
				case 14053:
					JniTestHelper.buyItemCallBack(widgetName, -1);
					Toast.makeText(AppActivity.instance, "支付失败", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		};
		// Created after paySdkHandler, which it needs; case 14050 reads this field only when a
		// message arrives.
		bXTelecomSdk = new BXTelecomSdk(AppActivity.this, paySdkHandler);

	}
	
	/**
	 * Maps a game item id to a fixed string for setData and remembers the id for the result
	 * callback. For example, "gold4" sets widgetName to "gold4" and data to "5052286" before
	 * callPay. Any other id only sets the pay id.
	 */
	public void buyItem(String id, String info) {
		System.out.println("MM AppActivity buyItem id="+id+" info="+info);
		BXPayData data = new BXPayData();
		// String concatenation turns a null id into "null" rather than throwing.
		data.setPayId(""+id);
		 System.out.println("Unicom id========"+id);
		if ("gift3".equals(id)) {
			widgetName = "gift3";
			data.setData("5052279");
		} else if ("gift4".equals(id)) {
			widgetName = "gift4";
			data.setData("5052280");
		} else if ("gift5".equals(id)) {
			widgetName = "gift5";
			data.setData("5052281");
		} else if ("gold2".equals(id)) {
			widgetName = "gold2";
			data.setData("5052285");
		} else if ("gold4".equals(id)) {
			widgetName = "gold4";
			data.setData("5052286");
		} else if ("gold5".equals(id)) {
			widgetName = "gold5";
			data.setData("5052287");
		} else if ("money1".equals(id)) {
			widgetName = "money1";
			data.setData("5052282");
		} else if ("money3".equals(id)) {
			widgetName = "money3";
			data.setData("5052283");
		} else if ("money5".equals(id)) {
			widgetName = "money5";
			data.setData("5052284");
		} else if ("buy_yijian_bugei_gift".equals(id)) {
			widgetName = "buy_yijian_bugei_gift";
			data.setData("5052278");
		} else if ("hero2_max_level_gift".equals(id)) {
			widgetName = "hero2_max_level_gift";
			data.setData("5052275");
		} else if ("hero3_max_level_gift".equals(id)) {
			widgetName = "hero3_max_level_gift";
			data.setData("5052276");
		} else if ("hero4_max_level_gift".equals(id)) {
			widgetName = "hero4_max_level_gift";
			data.setData("5052277");
		} else if ("super_hero_gift".equals(id)) {
			widgetName = "super_hero_gift";
			data.setData("5052274");
		}else if ("buy_relive".equals(id)) {
			widgetName = "buy_relive";
			data.setData("5052288");
		}
		
		bXTelecomSdk.callPay(data);
	}
	
	/**
	 * Posts MY_EXIT_APP instead of calling exit() directly, so the exit flow runs on myHandler's
	 * thread whatever thread calls this.
	 */
	public void showExitlog() {
		Message msg = new Message();
		msg.what = MY_EXIT_APP;
		myHandler.sendMessage(msg);
	}
	
	public boolean openSound() {
		return isSound;
	}
	
	public void moreGame() {
		CheckTool.more(this);
	}
	
	/**
	 * On the callback's exit, finish() closes the activity and System.exit(0) ends the process;
	 * cancel is empty, so the game simply continues.
	 */
	public void exit(){
		CheckTool.exit(this , new ExitCallBack(){
			public void exit() {
				AppActivity.this.finish();
				System.exit(0);
			}

			public void cancel() {
				
			}
		});
	}
	
	/**
	 * Confirming finishes the activity and ends the process; the empty negative listener only
	 * closes the dialog.
	 */
	public void showCheckDialog() {
		new AlertDialog.Builder(this)
		.setTitle("温馨提示")
		.setMessage("是否退出游戏？")
		.setPositiveButton("确定",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					AppActivity.this.finish();
					System.exit(0);
				}
		})
		.setNegativeButton("取消",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
		}).show();
		
	}
    
    /** 通过ConnectivityManager判断当前是否连接WiFi **/
    public boolean isWifiConnected() {
    	// Returns true only when an active network exists and its type is WiFi; a missing manager
    	// or no active network gives false.
    	ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE) ;
    	if(cm != null){
    		NetworkInfo networkInfo = cm.getActiveNetworkInfo() ;
			if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
    			return true ;
    		}
    	}
		return false ;
    }
    
    
	@Override
    protected void onStart() {
        super.onStart();
    }
	 @Override
	    protected void onRestart() {
	        super.onRestart();
	    }
	 @Override
	    protected void onResume() {
	        super.onResume();
	        
	    	// EgameAgent is resumed only inside the same umGameSdk null check, so neither is told
	    	// about resume before onCreate has built the SDK.
	    	if(umGameSdk != null){
	    		umGameSdk.onResume();
	    		EgameAgent.onResume(this);
	    	}
	    	
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
			
	    	if(umGameSdk != null){
	    		umGameSdk.onPause();
	    		EgameAgent.onPause(this);
	    	}
	    }
		
	    @Override
	    protected void onStop() {
	        super.onStop();
	    }
	    
		@Override
		protected void onDestroy() {
			super.onDestroy();
			
			// Closes the "OnlineTimeTotal" timing begun in onCreate, so the event spans the
			// activity's lifetime.
			umGameOnEventEnd("OnlineTimeTotal");
		}
		
	public boolean isAddPlay() {
		return IS_ADD_PAY;
	}
	
	
	/**
	 * Posts H_SHOW_WAIT rather than showing the dialog here, so the dialog is built on myHandler's
	 * thread; nothing is posted when no instance exists.
	 */
	public void setTouchEable() {
		if(instance != null) {
			Message msg = new Message();
			msg.what = H_SHOW_WAIT;
			myHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Drops a show still queued on myHandler, then dismisses on the calling thread.
	 */
	public void setTouchUnEable() {
		if(instance != null) {
			myHandler.removeMessages(H_SHOW_WAIT);
			if(mpd != null) {
				mpd.dismiss();
			}
			mpd = null;
		}
	}
	/**
	 * Any earlier dialog is dismissed first, so at most one is kept in mpd. The custom layout is
	 * applied after show(). Because the dialog is not cancelable, the back key cannot close it,
	 * and it stays up until setTouchUnEable or the next showWaitDialog call.
	 */
	public void showWaitDialog() {
		if(mpd != null) {
			mpd.dismiss();
		}
		mpd = new ProgressDialog(AppActivity.this);
		mpd.show();
		mpd.setContentView(R.layout.layout_progress);
		mpd.setIndeterminate(false);
		mpd.setCancelable(false);
		
	}
	 /**
	  * Each umGame wrapper forwards to umGameSdk and logs, and silently does nothing while the SDK
	  * is null.
	  */
	 public void umGameStartLevel(String level){
  	   if(umGameSdk != null){
  		   umGameSdk.startLevel(level);
  		 System.out.println("level======="+level+"开始");
  	   }
     }
     
     public void umGameFailtLevel(String level){
  	   if(umGameSdk != null){
  		   umGameSdk.failLevel(level);
  		 System.out.println("level======="+level+"失败");
  	   }
     }
     
     public void umGameFinishLevel(String level){
  	   if(umGameSdk != null){
  		   umGameSdk.finishLevel(level);
  		 System.out.println("level======="+level+"结束");
  	   }
     }
     
     public void umGameBuy(String item,int iamountCount,double price){
   	   if(umGameSdk != null){
   		   umGameSdk.umGameBuy(item, iamountCount, price);
   		 System.out.println("item======="+item+"number========="+iamountCount+"price====="+price+"虚拟金币购买");
   	   }
      }
     
     /**
      * Starts a timed event; it is closed by umGameOnEventEnd with the same eventId.
      */
     public void umGameOnEventBegin(String eventId){
      	   if(umGameSdk != null){
      		   umGameSdk.umGameOnEventBegin(eventId);
      		   System.out.println("eventId======="+eventId+"计算时长开始");
      	   }
         }
         
     public void umGameOnEventEnd(String eventId){
      	   if(umGameSdk != null){
      		   umGameSdk.umGameOnEventEnd(eventId);
      		   System.out.println("eventId======="+eventId+"计算时长结束");
      	   }
         }
  
      public void umGameOnline(String key){
      	   if(umGameSdk != null){
      		   umGameSdk.umGameOnline(key);
      		   System.out.println("key======="+key+"在线配置");
      	   }
         }
         
      public void umGameOnPageStart(String pageName){
      	   if(umGameSdk != null){
      		   umGameSdk.umGameOnPageStart(pageName);
      		   System.out.println("pageName======="+pageName+"页面统计");
      	   }
         }
         
      public void umGameOnPageEnd(String pageName)	{
      	   if(umGameSdk != null){
      		   umGameSdk.umGameOnPageEnd(pageName);
      		   System.out.println("pageName======="+pageName+"页面统计");
      	   }
         }
       
      public void umGameUse(String item,int number,double price){
      	   if(umGameSdk != null){
      		   umGameSdk.umGameUse(item, number, price);
      		   System.out.println("item======="+item+"number========="+number+"price====="+price+"物品消耗");
      	   }
         }
         
      public void umGamePayRmb(double money,double coin){
      	   if(umGameSdk != null){
      		   umGameSdk.umGamePayRmb(money, coin);
      		   System.out.println("money======="+money+"coin========="+coin+"物品消耗");
      	   }
         }
	
}
