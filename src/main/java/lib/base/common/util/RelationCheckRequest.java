package lib.base.common.util;

/** A pending check of the viewer's relation to a profile's owner, answered as T. */
public class RelationCheckRequest<T> {
}
