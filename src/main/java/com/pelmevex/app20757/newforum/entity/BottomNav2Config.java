/*
 * Toggle state for list, quote, heading, bold and italic formatting, plus a focus flag. resetDate
 * clears every formatting toggle to false but sets hasFocus to true, so a reset leaves focus on
 * rather than off.
 */
package com.pelmevex.app20757.newforum.entity;

public class BottomNav2Config {
   public boolean isUnorderedlist;//无序列表
   public boolean isOrderedlist;//有序列表
   public boolean isQuote;
   public boolean isH1;
   public boolean isH2;
   public boolean isH3;
   public boolean isBold; //粗体是否选中
   public boolean isItlia; //斜体是否选中
   public boolean hasFocus; //焦点控制


   public void resetDate(){
      isUnorderedlist=false;
      isOrderedlist=false;
    isBold=false; //粗体是否选中
    isItlia=false; //斜体是否选中
    isQuote=false;
    isH1=false;
    isH2=false;
    isH3=false;
      hasFocus=true;
   }
}
