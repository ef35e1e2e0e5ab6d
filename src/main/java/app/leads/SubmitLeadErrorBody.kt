package app.leads

/**
 * The item a list dialog hands back with the tapped index (PlatformDialogClickListener's last kind).
 * A gap, declared in no file of the first commit; no member of it is read.
 */
class SubmitLeadErrorBody
