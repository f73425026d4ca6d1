package com.pelmevex.app20757.entity.pai;

import java.io.Serializable;

/** A picture attached to a post being published. */
public class Pai_Publish_ImagesEntity implements Serializable {
}
