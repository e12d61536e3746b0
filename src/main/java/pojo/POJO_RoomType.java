package pojo;

/**
 * A room type of a hotel; POJO_Hotel_Detail lists them, nothing reads them yet.
 */
public class POJO_RoomType {
}
