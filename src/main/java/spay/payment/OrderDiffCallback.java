package spay.payment;

/**
 * Diff callback. Mode 0 matches OrderItem values by key; any other mode matches BnplGraphSection
 * values by id.
 */
public final class OrderDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
  public final int mode;
  
  public OrderDiffCallback(int mode) {
    super();
    this.mode = mode;
  }
  
  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    switch (this.mode) {
      case 0: {
        OrderItem oldOrder = (OrderItem)oldItem;
        OrderItem newOrder = (OrderItem)newItem;
        // Keys are compared with equals, not identity; a null key on the old item throws
        // NullPointerException.
        return oldOrder.key.equals(newOrder.key);
      }
      default: {
        BnplGraphSection oldSection = (BnplGraphSection)oldItem;
        BnplGraphSection newSection = (BnplGraphSection)newItem;
        return oldSection.id == newSection.id;
      }
    }
  }
  
  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    // Compares the whole value for each mode, so an item with a matching key or id but changed
    // values does not count as matching here.
    switch (this.mode) {
      case 0: {
        OrderItem oldOrder = (OrderItem)oldItem;
        OrderItem newOrder = (OrderItem)newItem;
        return oldOrder.equals(newOrder);
      }
      default: {
        BnplGraphSection oldSection = (BnplGraphSection)oldItem;
        BnplGraphSection newSection = (BnplGraphSection)newItem;
        return oldSection.equals(newSection);
      }
    }
  }
}
