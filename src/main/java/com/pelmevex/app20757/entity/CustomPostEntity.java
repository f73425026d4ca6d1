/*
 * Display state for one post; getLayoutId turns its style number into a layout resource.
 */
package com.pelmevex.app20757.entity;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public boolean isHidenContent;// 当前不喜欢的时候需要隐藏内容
    public PaiNewDetailEntity paiNewDetailEntity;
    public int postContentHeight;
    public int from = 0;
    public int style = 3;// 控制样式模块（默认是样式3）
    public String webUrl = "";// 网页的URL
    public double currentShow = 0.3;// 当前的显示期限
    /**
     * Style 2 gives new_post_style_one, style 1 gives new_post_style_two, and style 3 or any other
     * value, such as 0 or 5, gives new_post_style_three.
     */
    public int getLayoutId(){
        if(style==3){
            return R.layout.new_post_style_three;
        }else if(style==2){
            return R.layout.new_post_style_one;
        }else if(style==1){
            return R.layout.new_post_style_two;
        }else{
            return R.layout.new_post_style_three;
        }
    }

}
