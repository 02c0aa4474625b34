package Z2;

/** The local data repository as MainApplication and StickerContentProvider hold it. */
public interface DataRepository {
}
