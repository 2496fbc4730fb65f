package api;

import app.util.i_2;

import com.facebook.internal.u_2;
import com.google.gson.Gson;

import lk.j_2;

import om.z_2;

import service.ThemeService;

import vk.a_2;

public final class ApiClient {
    /**
     * Both values are created lazily, so the Gson instance is built only on first use.
     */
    public final j_2 gson = (j_2) i_2.x(GsonFactory.INSTANCE);
    public final j_2 api;

    public ApiClient() {
        this.api = (j_2) i_2.x(new ApiServiceFactory());
    }

    final class ApiServiceFactory extends wk.j_2 implements a_2 {
        @Override
        public final Object invoke() {
            z_2.b builder = new z_2.b();
            builder.b = u_2.c();
            // The service's converter uses the shared Gson instance, so its settings apply to
            // every response.
            builder.a(qm.a_2.a((Gson) gson.getValue()));
            // Retrofit requires this base URL to end with a slash, or relative endpoint paths will
            // not resolve against it.
            builder.b("https://api.service.example/v2/");
            return (ThemeService) builder.c().b(ThemeService.class);
        }

        public ApiServiceFactory() {
            super(0);
        }
    }
}
