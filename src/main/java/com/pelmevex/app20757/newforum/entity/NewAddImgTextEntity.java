/*
 * Serializable block of input text plus attached images, with mentioned text and user ids. The
 * user ids are stored both as an int array and as a comma-joined string. setAtUidsArray builds the
 * string from the array, while setAtUids and setAtUidsInt set each form alone without syncing the
 * other.
 */
package com.pelmevex.app20757.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity  implements Serializable {

    private static final long serialVersionUID = 1889161524672752794L;


    private String inputContent;
    private String atContent;
    private String atUids;
    private List<FileEntity> imagePath;
    /**
     * A value of -1 means no item is tagged. The constructor resets this, and it sets an empty
     * input string and image list so neither starts out null.
     */
    private int position=-1;//区分选择图片之后返回的item
    private String hintName;

    public void setHintName(String hintName){
        this.hintName=hintName;
    }
    public String getHintName(){
        return hintName;
    }

    private int[] atUidsInt;

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public NewAddImgTextEntity() {
        inputContent="";
        imagePath=new ArrayList<>();
        position=-1;

    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }
    /**
     * The result is joined with commas and has no trailing comma: {3, 5, 7} gives "3,5,7" and an
     * empty array gives "". Both forms are then updated.
     */
    public void setAtUidsArray(int[] atUidsInt){
        this.atUids="";
        this.atUidsInt=atUidsInt;
        for(int i=0;i<atUidsInt.length;i++){
            if(i!=atUidsInt.length-1){
                this.atUids=atUids+atUidsInt[i]+",";
            }else{
                this.atUids=atUids+atUidsInt[i];
            }
        }

    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the int array's contents rather than its identity hash.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
