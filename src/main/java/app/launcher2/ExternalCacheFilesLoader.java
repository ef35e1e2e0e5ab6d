package app.launcher2;

import java.io.File;

import n8.D_2;

public final class ExternalCacheFilesLoader extends t8.i implements B8.m_2 {
   public final ExternalStorageManager context;

   public ExternalCacheFilesLoader(ExternalStorageManager context, r8.d_2 completion) {
      this.context = context;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      return new ExternalCacheFilesLoader(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExternalCacheFilesLoader)this.create((V9.z_2)scope, (r8.d_2)completion)).invokeSuspend(D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      File cacheDir = this.context.appContext.getExternalCacheDir();
      // Android returns null when shared storage is unavailable; o8.w_2.a is returned then.
      if (cacheDir == null) {
         return o8.w_2.a;
      }

      File[] files = cacheDir.listFiles();
      // listFiles returns null for a non-directory or an I/O error; an empty array stands in.
      return o8.m_2.O0(files == null ? new File[0] : files);
   }
}
