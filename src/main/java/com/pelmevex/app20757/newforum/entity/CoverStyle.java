/*
 * Source-retained IntDef that limits annotated ints to the cover styles 0 to 3; lint checks it,
 * and nothing is kept at runtime.
 */
package com.pelmevex.app20757.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true, value = {CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {

    int NOIMAGE=0;
    int ONEIMAGE=1;
    int THREEIMAGE=2;
    int VIDEO=3;
}
