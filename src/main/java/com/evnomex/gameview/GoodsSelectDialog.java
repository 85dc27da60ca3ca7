/*
 * Shows a right-aligned list of configured items of one type, from which the user picks one.
 * onCreate sizes the window to a background image and filters the item table into goods. It then
 * attaches GoodsSelectAdapter to draw the rows and GoodsItemClickListener, which reports the pick
 * through resultCallback and closes the dialog.
 */
package com.evnomex.gameview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.config.ItemTable;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class GoodsSelectDialog extends Dialog{
  private ListView       goodsListView;
  
  private int             goodsType = 0;
  /**
   * Filled only in onCreate, in item-table order; its indexes are the list positions used by the
   * adapter and the click listener.
   */
  ArrayList<ItemConfig> goods = new ArrayList<ItemConfig>();

  private int screenWidth = 0;
  private int screenHeight = 0;
  private int dialogWidth  = 0;
  private int dialogHeight = 0;
  
  GameViewResultListener resultCallback;
  
  /**
   * type is the item type that the filter in onCreate keeps.
   */
  private GoodsSelectDialog(Context context, int theme, int type){
      super(context, theme);
      
      WindowManager windowManager = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
      screenHeight = windowManager.getDefaultDisplay().getHeight ();
      screenWidth = windowManager.getDefaultDisplay().getWidth ();
      
      goodsType = type;
  }
  
  public static GoodsSelectDialog createAndShow(Context context, int type){
      GoodsSelectDialog dialog = new GoodsSelectDialog(context, R.style.comdialog, type);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      return dialog;
  }
  
  public void setResultCallback(GameViewResultListener listener){
      resultCallback = listener;
  }
  
  @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.layout_goodsselectdlg);
      
      // The image is decoded only to read its pixel size and is recycled right after.
      Bitmap bitmap = BitmapFactory.decodeResource(this.getContext()
              .getResources(), R.drawable.bg_playerselect);
      dialogWidth = bitmap.getWidth();
      dialogHeight = bitmap.getHeight();
      bitmap.recycle ();
      
      // The window takes exactly the image's width and height and sits against the right edge.
      WindowManager.LayoutParams attributes = getWindow().getAttributes();
      attributes.height = dialogHeight;
      attributes.width = dialogWidth;
      attributes.gravity = Gravity.RIGHT;
      
       ItemTable itemTable = ConfigManager.getInstance().getItemTable(false);
       for(int i = 0; i < itemTable.size(); i++){
           ItemConfig goodsConfig = itemTable.get(i);
           // Example: with goodsType 2, an item of type 3 is skipped here, while a type 2 item
           // with goodsId 500 or 1000 passes both checks and is kept.
           if(goodsConfig.type != goodsType){
               continue;
           }
           // goods ids 501..999 are not offered for selection
           if(goodsConfig.goodsId > 500 && goodsConfig.goodsId <= 999){
               continue;
           }
           
           goods.add(goodsConfig);
       }
       
       // The adapter is attached after goods is filled, so its first count already sees the full
       // list.
       goodsListView = (ListView)findViewById(R.id.lv_goodsSelect);
       GoodsSelectAdapter goodsAdapter = new GoodsSelectAdapter(this, this.getLayoutInflater());
       goodsListView.setAdapter(goodsAdapter);
       
       GoodsItemClickListener onGoodsClickListener = new GoodsItemClickListener(this);
       goodsListView.setOnItemClickListener(onGoodsClickListener);
    }
}
