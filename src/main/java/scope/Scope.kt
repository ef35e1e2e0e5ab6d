package scope

/** What an app.key.CacheKey is valid in: two keys match only within equal scopes. */
interface Scope
