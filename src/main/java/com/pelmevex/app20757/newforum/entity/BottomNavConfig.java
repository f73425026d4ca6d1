package com.pelmevex.app20757.newforum.entity;

public class BottomNavConfig {
    public String color; //颜色
    /**
     * fontSize starts at 3. resetDate leaves fontSize and color unchanged.
     */
    public int fontSize = 3; //字体大小
    public boolean isBold; //粗体是否选中
    public boolean isItlia; //斜体是否选中
    public boolean isUnderline; //下划线是否选中
    public boolean isStrikethrough; //删除线是否选中
    public boolean isLeft; //居左
    public boolean isCenter; //居中
    public boolean isRight; //居右
    public boolean isOrderedlist;//有序列表
    public boolean isunorderedlist;//无序列表


    /**
     * Only the boolean toggles are cleared; color and fontSize keep their current values.
     */
    public void resetDate(){
        isBold=false; //粗体是否选中
        isItlia=false; //斜体是否选中
        isUnderline=false; //下划线是否选中
        isStrikethrough=false; //删除线是否选中
        isLeft=false; //居左
        isCenter=false; //居中
        isRight=false; //居右
        isOrderedlist=false;//有序列表
        isunorderedlist=false;//无序列表

    }
}
