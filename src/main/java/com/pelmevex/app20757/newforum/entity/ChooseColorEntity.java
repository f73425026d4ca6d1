/*
 * Color choice holding a color string and a selection flag, both set by the constructor.
 */
package com.pelmevex.app20757.newforum.entity;

public class ChooseColorEntity {

   public boolean isSelect;
   public String color;

   public ChooseColorEntity(boolean isSelect, String color){
      this.isSelect=isSelect;
      this.color=color;
   }
}
