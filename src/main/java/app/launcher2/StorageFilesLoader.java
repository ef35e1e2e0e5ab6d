package app.launcher2;

import android.os.Environment;

import java.io.File;

import n8.D_2;

public final class StorageFilesLoader extends t8.i implements B8.m_2 {
   public final ExternalStorageManager context;
   public final String folder;

   public StorageFilesLoader(ExternalStorageManager context, String folder, r8.d_2 completion) {
      this.context = context;
      this.folder = folder;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      return new StorageFilesLoader(this.context, this.folder, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StorageFilesLoader)this.create((V9.z_2)scope, (r8.d_2)completion)).invokeSuspend(D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      // The parent directory is ensured before the nested Cars folders.
      ExternalStorageManager.ensureExternalDirectory("VagLauncher");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Main");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Side");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Top");
      // folder is resolved under the external storage root and filtered by ArtifactFileFilter(0);
      // a null listing becomes empty.
      File[] files = (new File(Environment.getExternalStorageDirectory(), this.folder)).listFiles(new ArtifactFileFilter(0));
      return o8.m_2.O0(files == null ? new File[0] : files);
   }
}
