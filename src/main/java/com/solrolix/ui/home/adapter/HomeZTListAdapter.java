/*
 * Feeds a ListView of home-page topic rows, where each ZhuanTiBean list entry becomes one of six
 * row layouts, chosen by which section of the entry is present. getItemViewType picks the type.
 * getView then inflates or recycles a layout for that type through a view holder and binds titles,
 * Picasso images and nested grid adapters. Each tappable image calls isGo with the entry's type
 * and data strings, and isGo hands off to one of four private launchers that start goods, search,
 * web or topic screens. setData must supply a list before the ListView queries the adapter.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.HomeBean;
import com.solrolix.bean.ZhuanTiBean;
import com.solrolix.ui.home.activity.zhuanti.ZTWebActivity;
import com.solrolix.ui.home.activity.zhuanti.ZhuanTiActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * @Description: 商城主页的Adapter的六种情况
 */
public class HomeZTListAdapter extends BaseAdapter {

    /**
     * Row type ids. Android requires every value from getItemViewType to lie between 0 and
     * getViewTypeCount()-1, so these run from 0 to 5 and TYPE_COUNT is 6; a new type needs a new
     * id below TYPE_COUNT and a bigger count.
     */
    private static final int TYPE_HOME1 = 0;
    private static final int TYPE_HOME2 = 1;
    private static final int TYPE_HOME3 = 2;
    private static final int TYPE_HOME4 = 3;
    private static final int TYPE_GOODS = 4;
    private static final int TYPE_ADV = 5;
    private static final int TYPE_COUNT = 6;

    /**
     * Type of the row being built. It is written at the start of each getView call and read only
     * within that same call.
     */
    private int currentType;
    private Context context;

    /**
     * Rows supplied by setData. The adapter keeps this reference, and click listeners read it when
     * tapped, not when bound.
     */
    private List<ZhuanTiBean.DatasBean.ListBean> list;

    LayoutInflater inflater;

    HomeBean homeBean;

    public HomeZTListAdapter(Context context ) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the row list and makes the attached ListView re-query count, types and views.
     */
    public void setData(List<ZhuanTiBean.DatasBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reads the list field directly, so setData has to have supplied a list first.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Checks sections in a fixed priority: adv_list, home1, home3, home2, home4, then falls back
     * to goods. An entry with both adv_list and home1 set therefore renders as an ad. home3 maps
     * to TYPE_HOME2 and home2 to TYPE_HOME3, which is why the TYPE_HOME2 binding reads getHome3
     * and the TYPE_HOME3 binding reads getHome2.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 6;

        // Example: with adv_list and home1 null and home3 set, this returns 1, so getView inflates
        // item_shop_two and fills its grid from home3 items.
        if (list.get(position).getAdv_list() != null) {
            type = TYPE_ADV;
        } else if (list.get(position).getHome1() != null) {
            type = TYPE_HOME1;
        } else if (list.get(position).getHome3() != null) {
            type = TYPE_HOME2;
        } else if (list.get(position).getHome2() != null) {
            type = TYPE_HOME3;
        } else if (list.get(position).getHome4() != null) {
            type = TYPE_HOME4;
        } else {
            type = TYPE_GOODS;
        }
        return type;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // At most one holder is filled per call, the one matching currentType; the others stay
        // null and are not read for that type.
        TwoViewHolder twoHolder = null;
        ThreeViewHolder threeHolder = null;
        FourViewHolder fourHolder = null;
        FiveViewHolder fiveHolder = null;
        OneViewHolder oneHolder = null;

        currentType = getItemViewType(position); // 决定加载哪个布局
        if (convertView == null) { // 创建新的布局
            inflater = LayoutInflater.from(context);
            // Each case inflates its layout with attachToRoot false, because the ListView adds the
            // row itself. It caches the child views in a holder stored as the view's tag, so
            // rebinding a recycled row needs no findViewById.
            switch (currentType) {
                case TYPE_HOME1:
                    convertView = inflater.inflate(R.layout.item_shop_one,parent,false);

                    oneHolder=new OneViewHolder();
                    oneHolder.image= (ImageView) convertView.findViewById(R.id.home_item_one);
                    oneHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_one);
                    oneHolder.title= (TextView) convertView.findViewById(R.id.title_one);

                    convertView.setTag(oneHolder);
                    break;
                case TYPE_HOME2:
                    convertView = inflater.inflate(R.layout.item_shop_two, parent,false);

                    twoHolder=new TwoViewHolder();
                    twoHolder.gridView= (GridView) convertView.findViewById(R.id.two_lv);
                    twoHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_two);
                    twoHolder.title = (TextView) convertView.findViewById(R.id.title_two);

                    convertView.setTag(twoHolder);
                    break;
                case TYPE_HOME3:
                    convertView = inflater.inflate(R.layout.item_shop_three, parent,false);

                    threeHolder=new ThreeViewHolder();
                    threeHolder.imageOne= (ImageView) convertView.findViewById(R.id.home_img_three_one);
                    threeHolder.imageTwo= (ImageView) convertView.findViewById(R.id.home_img_three_two);
                    threeHolder.imageThree= (ImageView) convertView.findViewById(R.id.home_img_three_three);
                    threeHolder.title= (TextView) convertView.findViewById(R.id.title_three);
                    threeHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_three);
                    convertView.setTag(threeHolder);
                    break;
                case TYPE_HOME4:
                    convertView = inflater.inflate(R.layout.item_shop_four, parent,false);

                    fourHolder=new FourViewHolder();

                    fourHolder.imageOne= (ImageView) convertView.findViewById(R.id.home_img_four_one);
                    fourHolder.imageTwo= (ImageView) convertView.findViewById(R.id.home_img_four_two);
                    fourHolder.imageThree= (ImageView) convertView.findViewById(R.id.home_img_four_three);
                    fourHolder.title= (TextView) convertView.findViewById(R.id.title_four);
                    fourHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_fpur);

                    convertView.setTag(fourHolder);
                    break;
                case  TYPE_GOODS:
                    convertView = inflater.inflate(R.layout.item_shop_five, parent,false);

                    fiveHolder=new FiveViewHolder();
                    fiveHolder.imageOne= (ImageView) convertView.findViewById(R.id.home_img_five_one);
                    fiveHolder.imageTwo= (ImageView) convertView.findViewById(R.id.home_img_five_two);
                    fiveHolder.imageThree= (ImageView) convertView.findViewById(R.id.home_img_five_three);
                    fiveHolder.imageFour= (ImageView) convertView.findViewById(R.id.home_img_five_four);
                    fiveHolder.sixGrid= (GridView) convertView.findViewById(R.id.six_lv);
                    fiveHolder.titleGoods= (TextView) convertView.findViewById(R.id.title_goods);
                    fiveHolder.titleGoodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_goods);

                    convertView.setTag(fiveHolder);
                    break;
                // Ad rows get a bare layout with no tag, and no binding case below, so they show
                // whatever item_adv itself contains.
                case TYPE_ADV:
                    convertView = inflater.inflate(R.layout.item_adv, parent,false);
                    break;
            }

        } else { // 重复利用旧的布局
            // ListView hands back only a view built earlier for the same item type, so the tag is
            // the matching holder. TYPE_ADV has no case here because it has no holder.
            switch (currentType) {
                case TYPE_HOME1:
                    oneHolder = (OneViewHolder) convertView.getTag();
                    break;
                case TYPE_HOME2:
                    twoHolder = (TwoViewHolder) convertView.getTag();
                    break;
                case TYPE_HOME3:
                    threeHolder = (ThreeViewHolder) convertView.getTag();
                    break;
                case TYPE_HOME4:
                    fourHolder = (FourViewHolder) convertView.getTag();
                    break;
                case TYPE_GOODS:
                    fiveHolder = (FiveViewHolder) convertView.getTag();
                    break;
            }
        }

        // Where a title is bound, its visibility is set both ways, because a recycled view may
        // still carry the previous row's GONE or VISIBLE state.
        switch (currentType) {
            case TYPE_HOME1:
                if (list.size()>0){

                    // An empty title hides the whole title bar rather than leaving an empty label
                    // in it.
                    if (StringUtils.isEmpty(list.get(position).getHome1().getTitle())){
                        oneHolder.titleLayout.setVisibility(View.GONE);
                    }
                    else {
                        oneHolder.titleLayout.setVisibility(View.VISIBLE);
                        oneHolder.title.setText(list.get(position).getHome1().getTitle());
                    }

                    // Picasso shows defult_picture if the load fails and cancels any earlier
                    // request still targeting this recycled ImageView.
                    Picasso.with(context).load(list.get(position).getHome1().getImage()).error(R.drawable.defult_picture).into(oneHolder.image);
                    // The listener re-reads the row through the captured position at click time,
                    // then routes by home1's type and data strings.
                    oneHolder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome1().getType(),list.get(position).getHome1().getData());
                            }catch (Exception e){

                            }
                        }
                    });

                }
                break;
            case TYPE_HOME2:
                // A home3 section without items clears the grid's adapter, so a recycled row stops
                // showing the previous row's cells.
                if (list.get(position).getHome3().getItem()!=null) {
                    if (StringUtils.isEmpty(list.get(position).getHome3().getTitle())) {
                        twoHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        twoHolder.titleLayout.setVisibility(View.VISIBLE);
                        twoHolder.title.setText(list.get(position).getHome3().getTitle());
                    }
                    twoBean = list.get(position).getHome3().getItem();
                    // A new TwoZTAdapter is built on every bind; the twoBean and twoAdapter fields
                    // hold only the most recent one.
                    twoAdapter = new TwoZTAdapter(context, twoBean);
                    twoHolder.gridView.setAdapter(twoAdapter);

                } else {
                    twoHolder.gridView.setAdapter(null);
                }
                break;
            case TYPE_HOME3:

                if (StringUtils.isEmpty(list.get(position).getHome2().getTitle())){
                    threeHolder.titleLayout.setVisibility(View.GONE);
                }else {
                    threeHolder.titleLayout.setVisibility(View.VISIBLE);
                    threeHolder.title.setText(list.get(position).getHome2().getTitle());
                }
                // Each tile is loaded and made clickable only when its data field is non-null.
                // Otherwise the tile is cleared and left without a listener.
                String one=list.get(position).getHome2().getRectangle1_data();
                String two=list.get(position).getHome2().getRectangle2_data();
                String three=list.get(position).getHome2().getSquare_data();
                // Tile mapping for home2 data: rectangle1 goes to imageThree, rectangle2 to
                // imageTwo and square to imageOne.
                if (one!=null){
                    Picasso.with(context).load(list.get(position).getHome2().getRectangle1_image()).error(R.drawable.defult_picture).into(threeHolder.imageThree);
                    threeHolder.imageThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome2().getRectangle1_type(),list.get(position).getHome2().getRectangle1_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    // Cancelling first stops a load started for this view's previous row from
                    // landing after the clear. Removing the listener stops a tap from opening the
                    // previous row's target.
                    Picasso.with(context).cancelRequest(threeHolder.imageThree);
                    threeHolder.imageThree.setImageDrawable(null);
                    threeHolder.imageThree.setOnClickListener(null);
                }
                if (two!=null){
                    Picasso.with(context).load(list.get(position).getHome2().getRectangle2_image()).error(R.drawable.defult_picture).into(threeHolder.imageTwo);
                    threeHolder.imageTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome2().getRectangle2_type(),list.get(position).getHome2().getRectangle2_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    Picasso.with(context).cancelRequest(threeHolder.imageTwo);
                    threeHolder.imageTwo.setImageDrawable(null);
                    threeHolder.imageTwo.setOnClickListener(null);
                }
                if (three!=null){
                    Picasso.with(context).load(list.get(position).getHome2().getSquare_image()).error(R.drawable.defult_picture).into(threeHolder.imageOne);
                    threeHolder.imageOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome2().getSquare_type(),list.get(position).getHome2().getSquare_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    Picasso.with(context).cancelRequest(threeHolder.imageOne);
                    threeHolder.imageOne.setImageDrawable(null);
                    threeHolder.imageOne.setOnClickListener(null);
                }

                break;
            case TYPE_HOME4:

                if (StringUtils.isEmpty(list.get(position).getHome4().getTitle())){
                    fourHolder.titleLayout.setVisibility(View.GONE);
                }else {
                    fourHolder.titleLayout.setVisibility(View.VISIBLE);
                    fourHolder.title.setText(list.get(position).getHome4().getTitle());
                }
                // Home4 follows the same null-data rule as the case above, with a different
                // mapping: square goes to imageThree, rectangle1 to imageOne and rectangle2 to
                // imageTwo.
                String fou=list.get(position).getHome4().getRectangle1_data();
                String fiv=list.get(position).getHome4().getRectangle2_data();
                String six=list.get(position).getHome4().getSquare_data();
                if (six!=null){
                    Picasso.with(context).load(list.get(position).getHome4().
                            getSquare_image()).error(R.drawable.defult_picture).into(fourHolder.imageThree);
                    fourHolder.imageThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome4().getSquare_type(),list.get(position).getHome4().getSquare_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    Picasso.with(context).cancelRequest(fourHolder.imageThree);
                    fourHolder.imageThree.setImageDrawable(null);
                    fourHolder.imageThree.setOnClickListener(null);
                }
                if (fou!=null){
                    Picasso.with(context).load(list.get(position).getHome4().
                            getRectangle1_image()).error(R.drawable.defult_picture).into(fourHolder.imageOne);
                    fourHolder.imageOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome4().getRectangle1_type(),list.get(position).getHome4().getRectangle1_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    Picasso.with(context).cancelRequest(fourHolder.imageOne);
                    fourHolder.imageOne.setImageDrawable(null);
                    fourHolder.imageOne.setOnClickListener(null);
                }
                if (fiv!=null){
                    Picasso.with(context).load(list.get(position).getHome4().
                            getRectangle2_image()).error(R.drawable.defult_picture).into(fourHolder.imageTwo);
                    fourHolder.imageTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                isGo(list.get(position).getHome4().getRectangle2_type(),list.get(position).getHome4().getRectangle2_data());
                            }catch (Exception e){

                            }
                        }
                    });
                } else {
                    Picasso.with(context).cancelRequest(fourHolder.imageTwo);
                    fourHolder.imageTwo.setImageDrawable(null);
                    fourHolder.imageTwo.setOnClickListener(null);
                }


                break;
            case TYPE_GOODS:

                // Title and goods grid are rebound only when the entry has a goods section;
                // otherwise the view is returned without rebinding.
                if (list.get(position).getGoods()!=null){

                    if (StringUtils.isEmpty(list.get(position).getGoods().getTitle())){
                        fiveHolder.titleGoodsLayout.setVisibility(View.GONE);
                    }else {
                        fiveHolder.titleGoodsLayout.setVisibility(View.VISIBLE);
                        fiveHolder.titleGoods.setText(list.get(position).getGoods().getTitle());
                    }
                    sixBean = list.get(position).getGoods().getItem();
                    // As with the home3 grid, a fresh SixZTAdapter is created per bind, and the
                    // sixBean and sixAdapter fields keep only the last one.
                    sixAdapter = new SixZTAdapter(context, sixBean);
                    fiveHolder.sixGrid.setAdapter(sixAdapter);

                }
                break;

        }
        return convertView;
    }



    /**
     * Holder for item_shop_one; getView fills image, titleLayout and title.
     */
    class OneViewHolder {
        TextView title;
        ImageView image;
        TextView subtitle;
        TextView caption;
        LinearLayout titleLayout;
    }

    /**
     * Holder for item_shop_two; getView fills gridView, titleLayout and title.
     */
    class TwoViewHolder {
        TextView title;
        ImageView imageOne;
        TextView textOne;
        TextView textTwo;
        ImageView imageTwo;
        TextView textThree;
        TextView textFour;
        GridView gridView;
        LinearLayout titleLayout;
    }

    /**
     * Holder for item_shop_three; getView fills the three images, title and titleLayout.
     */
    class ThreeViewHolder {
        TextView title;
        ImageView imageOne;
        TextView textOne;
        TextView textTwo;
        ImageView imageTwo;
        TextView textThree;
        TextView textFour;
        ImageView imageThree;
        TextView textFive;
        TextView textSix;
        LinearLayout titleLayout;
    }
    /**
     * Holder for item_shop_four; getView fills the three images, title and titleLayout.
     */
    class FourViewHolder {
        TextView title;
        ImageView imageOne;
        TextView textOne;
        TextView textTwo;
        ImageView imageTwo;
        TextView textThree;
        TextView textFour;
        ImageView imageThree;
        TextView textFive;
        TextView textSix;
        LinearLayout titleLayout;
    }
    /**
     * Holder for item_shop_five, filled at inflation with four images, sixGrid and the goods title
     * views.
     */
    class FiveViewHolder {
        TextView titleGoods;
        ImageView imageOne;
        TextView textOne;
        TextView textTwo;
        ImageView imageTwo;
        TextView textThree;
        TextView textFour;
        ImageView imageThree;
        TextView textFive;
        TextView textSix;
        ImageView imageFour;
        TextView subtitleOne;
        TextView subtitleTwo;
        GridView sixGrid;
        LinearLayout titleGoodsLayout;
    }

    private SixZTAdapter sixAdapter;
    private TwoZTAdapter twoAdapter;
    private List<ZhuanTiBean.DatasBean.ListBean.GoodsBean.ItemBeanXX> sixBean;
    private List<ZhuanTiBean.DatasBean.ListBean.Home3Bean.ItemBeanX> twoBean;

    /**
     * Goods detail endpoint prefix. goShop appends the id, so goods id 100 gives baseUrl followed
     * by act=goods&op=goods_detail&goods_id=100.
     */
    private static final String gUrl = ApiConfig.baseUrl+"act=goods&op=goods_detail&goods_id=";
    /**
     * 跳转商品
     */
    private void goShop(String goodsid){
        String url=gUrl+goodsid;
        // GoodsDetailsActivity receives both the full detail url and the bare id as extras.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("id",goodsid);
        context.startActivity(intent);
    }

    /**
     * 跳转Url
     */
    private void goUrl(String url){
        // Shows the raw url briefly as a toast, then opens it in ZTWebActivity under the url
        // extra.
        Toast.makeText(context,url,Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, ZTWebActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * 跳转搜索
     */
    private void goSerch(String keywords){
        // The keyword is shown as a toast, then passed as the keywords extra to GoodListActivity.
        Toast.makeText(context,keywords,Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("keywords",keywords);
        context.startActivity(intent);
    }

    /**
     * 专题
     */
    private void goZT(String special){
        // The topic value is shown as a toast, then passed as the special extra to
        // ZhuanTiActivity.
        Toast.makeText(context,special,Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, ZhuanTiActivity.class);
        intent.putExtra("special",special);
        context.startActivity(intent);
    }
    /**
     * Routes a tap by its type string: "goods", "keyword", "url" or "special". The values are
     * distinct, so at most one branch runs, and any other type does nothing. type must be non-null,
     * because equals is called on it.
     */
    private void isGo(String type,String data){

        // data is passed through unchanged, and each launcher decides its own extra key.
        if (type.equals("goods")){
            goShop(data);
        }
        if (type.equals("keyword")){
            goSerch(data);
        }
        if (type.equals("url")){
            goUrl(data);
        }
        if (type.equals("special")){
            goZT(data);
        }

    }
}
