package app.flow3

/** What a custom-page block needs bought before it can be placed; [NeedPurchase] names the product. */
interface PurchaseRequirement
